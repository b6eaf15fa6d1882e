package app.launcher;

/**
 * Shared constant for a 900 ms timeout, held as a single static value.
 */
public final class TimeoutConfig {
    public static final TimeoutConfig instance = new TimeoutConfig();
    public static final long timeoutMillis = LazyFactory.baseDelay(900, TimeUnit2.MILLISECONDS);
}
