package app.launcher;

/**
 * Told of a request's outcome.
 */
public interface RequestCallback {
}
