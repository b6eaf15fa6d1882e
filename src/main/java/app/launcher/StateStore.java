package app.launcher;

/** A source of stored state, handed to the features screen; it calls nothing on it. */
public interface StateStore {
}
