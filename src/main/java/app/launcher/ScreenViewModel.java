package app.launcher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/** A settings screen's view model: the targets its rows picked, for the screen to act on. */
public class ScreenViewModel extends BaseViewModel {
    public final MutableSharedFlow<ActionTarget> actions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
}
