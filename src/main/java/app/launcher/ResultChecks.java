package app.launcher;

import kotlin.ResultKt;

/**
 * Rethrows the failure that a resumed continuation receives as its result; Kotlin files can't
 * reach the runtime's own check, so both sides call it here.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
