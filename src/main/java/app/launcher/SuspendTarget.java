package app.launcher;

import kotlin.coroutines.Continuation;

/** Processes an input suspended. */
public interface SuspendTarget {
    Object process(Object input, Continuation continuation);
}
