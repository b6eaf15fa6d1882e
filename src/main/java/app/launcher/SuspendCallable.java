package app.launcher;

import kotlin.coroutines.Continuation;

/** A suspending call with two arguments. */
public interface SuspendCallable {
    Object invoke(Object first, Object second, Continuation continuation);
}
