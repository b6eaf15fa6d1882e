package app.launcher;

import android.content.SharedPreferences;

/** Reads the launcher's stored preferences. */
public final class PreferenceReader {
    public final SharedPreferences preferences;

    public PreferenceReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
