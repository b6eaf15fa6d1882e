package app.launcher;

/** An entry stored under a long key. */
public interface KeyedEntry {
}
