package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** A scope of background work in which one failed task does not cancel the others. */
public final class TaskScopeImpl implements CoroutineScope {
    public final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** Runs the task in this scope, off the main thread. */
    public final void execute(Runnable task) {
        Utils.launch(this, (scope, continuation) -> {
            task.run();
            return UnitValue.INSTANCE;
        });
    }
}
