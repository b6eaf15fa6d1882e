package app.launcher;

import android.content.SharedPreferences;

/**
 * One boolean preference: its key and the value it has while unset.
 */
public final class BooleanPref {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public BooleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }
}
