package app.launcher;

import java.util.concurrent.CompletableFuture;

/** A future that its producer completes with a value or an error. */
public final class ResultLock extends CompletableFuture {
    public final boolean set(Object value) {
        return complete(value);
    }

    public final boolean setError(Throwable error) {
        return completeExceptionally(error);
    }
}
