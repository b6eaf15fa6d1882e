package app.launcher;

/**
 * Supplies a value on demand through a single no-argument method.
 */
public interface ValueProvider3 {
    Object get();
}
