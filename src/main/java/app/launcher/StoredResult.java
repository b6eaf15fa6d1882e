package app.launcher;

/**
 * One result kept for later, as held by a ResultHolder.
 */
public interface StoredResult {
}
