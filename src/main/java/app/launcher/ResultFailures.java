package app.launcher;

import kotlin.Result;

/** Reads the exception out of a raw coroutine result; a success gives null. */
public final class ResultFailures {
    private ResultFailures() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
