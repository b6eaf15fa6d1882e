package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The batch view's model; its work runs on the view's scope. */
public class BatchViewModel {
    public final CoroutineScope scope;

    public BatchViewModel(CoroutineScope scope) {
        this.scope = scope;
    }
}
