package b;

import android.content.SharedPreferences;

/** Holds the preferences a value is read from. */
public final class PreferenceHolder {
    public final SharedPreferences prefs;

    public PreferenceHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
