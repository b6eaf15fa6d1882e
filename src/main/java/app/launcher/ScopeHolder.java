package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Owns the coroutine scope that its background work runs in. */
public class ScopeHolder {
    public final CoroutineScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
