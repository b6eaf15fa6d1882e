package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** An activity-bound owner; its scope runs the setup work that its listeners start. */
public class ActivityContext {
    public final CoroutineScope scope;

    public ActivityContext(CoroutineScope scope) {
        this.scope = scope;
    }
}
