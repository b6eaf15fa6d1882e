package app.launcher;

/** Builds raw coroutine results. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** The raw failed result holding the error, as a continuation resumes with it. */
    public static Object failure(ResultBox.Factory companion, Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** The result of a call that has not finished: it holds no value yet. */
    public static Object createEmptyResult() {
        return kotlin.Unit.INSTANCE;
    }
}
