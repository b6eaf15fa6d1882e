package app.launcher;

/**
 * Adds an error path to the result callback; implementations receive the failure as a Throwable.
 */
public interface ErrorCallback extends ResultCallback {
    void onError(Throwable error);
}
