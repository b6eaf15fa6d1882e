package app.launcher;

/** A source of feature flags, handed to the features screen; it calls nothing on it. */
public interface FlagSource {
}
