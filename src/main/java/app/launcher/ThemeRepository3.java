package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the home list's latest state for the theme code that follows it (ShowErrorAction 15 hands
 * every new state to repository).
 */
public final class ThemeRepository3 {
    public final Store repository = new Store();

    /** The latest home list state, as a flow its readers collect; null until the first update. */
    public static final class Store {
        public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

        public final void update(HostState hostState) {
            state.setValue(hostState);
        }
    }
}
