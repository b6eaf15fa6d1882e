package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The batch view's model; its work runs on the view's scope. */
public class BatchViewModel {
    public final CoroutineScope scope;
    /** Run when the batch changes (a notification batched or dismissed); none by default. */
    public Runnable onChanged;

    public BatchViewModel(CoroutineScope scope) {
        this.scope = scope;
    }
}
