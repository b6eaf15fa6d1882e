package app.launcher;

import kotlin.coroutines.Continuation;

/** An operation that suspends and is resumed with its argument. */
public interface SuspendingOperation {
    Object resume(Object arg, Continuation continuation);
}
