package app.launcher;

/**
 * Adds an error path to the result callback; implementations receive the failure as a Throwable.
 */
public interface ErrorCallback extends ResultCallback {
    void onError(Throwable error);

    /** Reports a failure under an event name; by default it takes the error path. */
    default void reportError(String event, Throwable error) {
        onError(error);
    }
}
