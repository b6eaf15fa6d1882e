package app.launcher;

/**
 * Mutable holder for one StoredResult; it starts null until assigned.
 */
public final class ResultHolder {
    public StoredResult result;

    /** The value of a result, or null when it is a failure. */
    public static Object unwrap(Object result) {
        return result instanceof ResultFailure || result instanceof kotlin.Result.Failure ? null : result;
    }

    /** Completed when the result is no longer awaited. */
    public final kotlinx.coroutines.CompletableDeferred<Object> deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
}
