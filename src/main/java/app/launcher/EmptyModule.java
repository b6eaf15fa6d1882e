package app.launcher;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The screen layers (ScreenLayer) that are open over the home screen; refresh publishes whether
 * any of them counts as active.
 */
public final class EmptyModule {
    public final Set activeStates = new LinkedHashSet();
    public final MutableLiveData<Boolean> active = new MutableLiveData<>(false);

    public final void refresh() {
        Boolean value = !activeStates.isEmpty();
        if (!value.equals(active.getValue())) {
            active.setValue(value);
        }
    }
}
