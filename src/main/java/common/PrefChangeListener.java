package common;

import android.content.SharedPreferences;

import app.launcher.BooleanPreference;
import app.launcher.ValueObserver;

/** Passes the preference's new value to observer whenever its key changes. */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final BooleanPreference preference;
    public final ValueObserver observer;

    public PrefChangeListener(int kind, BooleanPreference preference, ValueObserver observer) {
        this.kind = kind;
        this.preference = preference;
        this.observer = observer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (preference.key.equals(key)) {
            observer.onChanged(preference.get());
        }
    }
}
