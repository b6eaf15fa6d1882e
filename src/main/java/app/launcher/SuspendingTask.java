package app.launcher;

import kotlin.coroutines.Continuation;

/** A task that runs suspended until it is done. */
public interface SuspendingTask {
    Object execute(boolean force, Continuation continuation);
}
