package app.launcher;

import kotlin.coroutines.Continuation;

/** Runs work in another context, suspended, restoring its own after. */
public interface ContextHost {
    Object runWithContext(Object block, boolean restore, long timeoutMillis, Continuation continuation);
}
