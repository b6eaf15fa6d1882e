package app.launcher;

/** A source of stored entries, handed to the features screen; it calls nothing on it. */
public interface EntryStore {
}
