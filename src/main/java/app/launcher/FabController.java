package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The home screen's floating buttons: the state they follow and the icon they show now. */
public final class FabController {
    /** The buttons' state (a FabState; null until the home screen publishes one). */
    public final MutableStateFlow<FabState> fabState = StateFlowKt.MutableStateFlow(null);
    public FabIcon icon;
}
