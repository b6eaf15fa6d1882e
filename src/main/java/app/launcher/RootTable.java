package app.launcher;

/** The root table of a flat buffer. */
public final class RootTable extends Table {
}
