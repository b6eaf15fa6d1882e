package app.launcher;

/** Runs when a resumed continuation's value is dropped because it was cancelled. */
public interface CancelCallback {
    void onCancellation(Throwable cause);
}
