package app.launcher;

import android.content.SharedPreferences;

/** An int stored in shared preferences under a key, read as its default while unset. */
public final class IntPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final int defaultValue;

    public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        return this.preferences.getInt(this.key, this.defaultValue);
    }
}
