package app.launcher;

import android.content.SharedPreferences;

/**
 * Typed access to single preferences.
 */
public class Prefs {
    public static BooleanPref booleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BooleanPref(preferences, key, defaultValue);
    }
}
