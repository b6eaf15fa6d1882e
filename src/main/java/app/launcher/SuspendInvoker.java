package app.launcher;

import kotlin.coroutines.Continuation;

/** Runs a suspending body. */
public interface SuspendInvoker {
    Object invoke(Continuation continuation);
}
