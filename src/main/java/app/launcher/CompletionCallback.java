package app.launcher;

/** Told when a task has finished, whatever its outcome. */
public interface CompletionCallback {
    void onComplete();
}
