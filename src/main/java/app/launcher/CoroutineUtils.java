package app.launcher;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Small helpers of the coroutine bodies. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Rethrows the failure that a resumed result carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** flow with each value passed through the suspending transform. */
    public static Flow mapFlow(Flow flow, Function2 transform) {
        return FlowKt.map(flow, transform);
    }
}
