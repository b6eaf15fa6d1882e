package app.launcher;

/**
 * Keeps logged events until they are uploaded.
 */
public interface EventStorage {
}
