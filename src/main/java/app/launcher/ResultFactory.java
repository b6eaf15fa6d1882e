package app.launcher;

/** Builds raw coroutine results. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** The raw failed result holding the error, as a continuation resumes with it. */
    public static Object failure(ResultBox.Factory companion, Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
