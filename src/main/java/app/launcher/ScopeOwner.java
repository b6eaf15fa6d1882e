package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Something whose work runs on its own coroutine scope; clicks launch into it. */
public abstract class ScopeOwner {
    public final CoroutineScope scope;

    protected ScopeOwner(CoroutineScope scope) {
        this.scope = scope;
    }
}
