package app.launcher;

/**
 * Marks a receiver of a result; ErrorCallback adds the failure path.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }
}
