package app.launcher;

import android.content.SharedPreferences;

/** Writes single values to the app's preferences, each applied at once. */
public final class PrefsWriter {
    public final SharedPreferences preferences;

    public PrefsWriter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
