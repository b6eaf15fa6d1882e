package app.launcher;

import kotlin.Result;

/** Reads the exception out of a raw coroutine result; a success gives null. */
public final class ResultFailures {
    private ResultFailures() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** The raw result of a failure, as a coroutine hands it on. */
    public static Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
