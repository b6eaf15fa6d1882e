package app.launcher;

/**
 * A request for the user's analytics data (the settings' "request data" entry) and the answer it
 * got. The answer's status decides what the result sheet shows.
 */
public final class AnalyticsDataRequest {
    public final Result result;

    public AnalyticsDataRequest(Result result) {
        this.result = result;
    }

    /** The server's answer to the request. */
    public static final class Result {
        public final Status status;

        public Result(Status status) {
            this.status = status;
        }
    }

    /**
     * Where the request stands. The result sheet
     * reads ordinal 4 as "the device clock is not in sync" and 5 as "nothing processed".
     */
    public enum Status {
        PENDING,
        PROCESSING,
        SUCCESSFUL,
        FAILED,
        CLOCK_NOT_IN_SYNC,
        NOTHING_PROCESSED
    }
}
