package app.launcher;

/** A query for stored items. */
public interface ItemQuery {
}
