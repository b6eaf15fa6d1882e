package b;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The taps on a view, as a flow its collectors follow, and the scope the taps are sent in
 * (b.LambdaDispatcher tag 13 sends each tap with ThemeFlowLambda). Not app.launcher.FlowSource,
 * which is a Kotlin name for any shared flow.
 */
public class FlowSource {
    public final CoroutineScope scope;
    /** The taps, newest last; a tap that no collector takes yet waits in a buffer of 16. */
    public final MutableSharedFlow<ThemeFlowLambda.Tap> taps =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public FlowSource(CoroutineScope scope) {
        this.scope = scope;
    }
}
