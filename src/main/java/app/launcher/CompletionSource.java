package app.launcher;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes once, when the flow it was handed to reports back. */
public final class CompletionSource {
    private final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

    public void complete() {
        source.trySetResult(null);
    }
}
