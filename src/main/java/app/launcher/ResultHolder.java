package app.launcher;

/**
 * Mutable holder for one StoredResult; it starts null until assigned.
 */
public final class ResultHolder {
    public StoredResult result;

    /** Completed when the result is no longer awaited. */
    public final kotlinx.coroutines.CompletableDeferred<Object> deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
}
