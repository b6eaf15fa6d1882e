package app.launcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The owner's lifecycle scope with its work on a background dispatcher (Dispatchers.Default):
 * cancelled when the owner is destroyed. The lifecycle scope is looked up when used, not when made.
 */
public final class BackgroundLifecycleScope implements CoroutineScope {
    public final LifecycleOwner owner;

    public BackgroundLifecycleScope(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext().plus(Dispatchers.getDefault());
    }
}
