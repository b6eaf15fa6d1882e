package app.launcher;

import kotlin.coroutines.Continuation;

/** A suspending task: execute runs it, await waits for its end. */
public interface SuspendTask {
    Object await(Continuation continuation);

    Object execute(Object arg, Continuation continuation);
}
