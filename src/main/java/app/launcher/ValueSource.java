package app.launcher;

/** Something a value is read from; what the value is depends on the implementation. */
public interface ValueSource {
    /** Whether the value holds still, the same from start to end; by default it doesn't. */
    default boolean isActive() {
        return false;
    }

    /** The stored text the value is read from; null when the source holds no text (the default). */
    default String readText() {
        return null;
    }
}
