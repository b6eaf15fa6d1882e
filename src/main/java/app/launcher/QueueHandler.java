package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Starts collecting flows in a scope. */
public final class QueueHandler {
    private QueueHandler() {
    }

    /** Collects flow in scope until the scope ends. */
    public static Job attach(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
