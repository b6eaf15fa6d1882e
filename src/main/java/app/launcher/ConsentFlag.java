package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A stored flag whose current value is kept in value; the listener is told after each change of
 * the stored value.
 */
public final class ConsentFlag {
    public final BooleanPreference preference;
    public Object value;

    public ConsentFlag(BooleanPreference preference, Function0<Unit> listener) {
        this.preference = preference;
        this.value = preference.get();
        preference.addListener(() -> {
            this.value = preference.get();
            return listener.invoke();
        });
    }

    public final void setEnabled(boolean enabled) {
        this.value = enabled;
        preference.set(enabled);
    }
}
