package app.launcher;

import kotlin.coroutines.Continuation;

/** Owns a suspending run. */
public interface SuspendOwner {
    Object run(Object arg, Continuation continuation);
}
