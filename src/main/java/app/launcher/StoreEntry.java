package app.launcher;

/** One key and value pair of a state store. */
public interface StoreEntry {
}
