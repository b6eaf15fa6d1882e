package b;

import android.os.Bundle;

import app.launcher.StateProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Saves the names of the classes to recreate when the component's state is restored. */
public final class RecreationProvider implements StateProvider {
    public final Set classNames = new LinkedHashSet();

    public RecreationProvider(DarkModeObserver registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>(this.classNames));
        return bundle;
    }
}
