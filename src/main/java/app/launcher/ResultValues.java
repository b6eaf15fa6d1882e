package app.launcher;

import kotlin.Result;

/** Reads the value out of a raw coroutine result; a failure gives null. */
public final class ResultValues {
    private ResultValues() {
    }

    public static Object valueOrNull(Object result) {
        return result instanceof Result.Failure ? null : result;
    }
}
