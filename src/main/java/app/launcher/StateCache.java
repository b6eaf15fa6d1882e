package app.launcher;

/** A source of cached state, handed to the features screen; it calls nothing on it. */
public interface StateCache {
}
