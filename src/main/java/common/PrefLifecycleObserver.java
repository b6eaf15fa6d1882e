package common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.launcher.BooleanPreference;

/** Unregisters a preference listener when its lifecycle is destroyed. */
public final class PrefLifecycleObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final BooleanPreference preference;
    public final PrefChangeListener listener;

    public PrefLifecycleObserver(Lifecycle lifecycle, BooleanPreference preference, PrefChangeListener listener) {
        this.lifecycle = lifecycle;
        this.preference = preference;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            preference.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
            lifecycle.removeObserver(this);
        }
    }
}
