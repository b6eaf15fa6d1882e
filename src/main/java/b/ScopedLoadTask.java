package b;

import app.launcher.LoadTask;

import kotlinx.coroutines.CoroutineScope;

/**
 * A load that a click starts in the scope of the screen that owns it; the launched work runs the
 * load on the IO dispatcher (LauncherSuspendLambda 11). What is loaded is the subclass's.
 */
public abstract class ScopedLoadTask implements LoadTask {
    public final CoroutineScope scope;

    protected ScopedLoadTask(CoroutineScope scope) {
        this.scope = scope;
    }
}
