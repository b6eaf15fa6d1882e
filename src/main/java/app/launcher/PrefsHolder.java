package app.launcher;

import android.content.SharedPreferences;

/**
 * The app's preferences and its settings, kept side by side.
 */
public final class PrefsHolder implements b.DatabaseAccess {
    public final SharedPreferences prefs;
    public final SharedPreferences settings;

    public PrefsHolder(SharedPreferences prefs, SharedPreferences settings) {
        this.prefs = prefs;
        this.settings = settings;
    }
}
