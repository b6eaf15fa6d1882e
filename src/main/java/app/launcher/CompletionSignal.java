package app.launcher;

import java.util.concurrent.CompletableFuture;

/**
 * Completed once to release everyone waiting on it.
 */
public final class CompletionSignal extends CompletableFuture<Object> {
}
