package app.launcher;

/** Receives a result that was waiting for its requester. */
public interface PendingResultCallback {
    void dispatchPending(Object result);
}
