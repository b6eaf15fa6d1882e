package app.launcher;

/** Something a value is read from; what the value is depends on the implementation. */
public interface ValueSource {
}
