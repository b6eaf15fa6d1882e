package app.launcher;

/** A reusable view onto one table of a flat buffer. */
public final class TableView extends Table {
}
