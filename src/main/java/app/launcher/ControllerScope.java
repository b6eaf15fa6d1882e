package app.launcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** The scope a sheet controller runs its work in. */
public final class ControllerScope implements CoroutineScope {
    public final CoroutineContext context;

    public ControllerScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
