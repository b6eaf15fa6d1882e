package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Places the clock and the widget stack again after the swap-clock-with-widget setting changed. */
public final class SwapClockLambda implements Function2 {
    public final HomeFragment fragment;
    public final int kind;

    public SwapClockLambda(HomeFragment fragment, Continuation continuation, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The section scope runs on a background dispatcher; the home list's views change on the main thread.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(), (s, c) -> {
            fragment.onHomeChanged();
            return UnitValue.INSTANCE;
        }, (Continuation) continuation);
    }
}
