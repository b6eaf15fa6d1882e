package app.launcher;

/** What to do after a failed load: retry (after a delay), reset the count, or give up. */
public final class RetryDecision {
    public static final int RETRY = 0;
    public static final int RETRY_RESET_ERROR_COUNT = 1;
    public static final int DONT_RETRY = 2;
    public static final int DONT_RETRY_FATAL = 3;

    public final int type;
    public final long retryDelayMillis;

    public RetryDecision(int type, long retryDelayMillis) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
    }

    public boolean isRetry() {
        return type == RETRY || type == RETRY_RESET_ERROR_COUNT;
    }
}
