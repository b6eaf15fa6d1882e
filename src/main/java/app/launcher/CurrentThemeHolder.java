package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The theme being edited, held live (a state flow, so readers see each change). setValue(expected,
 * value) replaces it when expected is null or is the current theme, and tells whether it did.
 */
public final class CurrentThemeHolder {
    public final MutableStateFlow state;

    public CurrentThemeHolder(Theme theme) {
        this.state = StateFlowKt.MutableStateFlow(theme);
    }

    public Object getValue() {
        return this.state.getValue();
    }

    public boolean setValue(Object expected, Object value) {
        if (expected == null) {
            this.state.setValue(value);
            return true;
        }
        return this.state.compareAndSet(expected, value);
    }
}
