package app.launcher;

public final class ResultGuard {
    private ResultGuard() {
    }

    /** Rethrows the exception of a failed raw coroutine result; a value passes. */
    public static void check(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
