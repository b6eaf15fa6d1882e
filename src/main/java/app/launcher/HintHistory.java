package app.launcher;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The ids of the hints already shown, kept in the preferences. */
public final class HintHistory {
    public static final String KEY = "dralalio.launcher.key.SHOWN_HINTS";
    public final SharedPreferences preferences;

    public HintHistory(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean contains(long id) {
        return preferences.getStringSet(KEY, new HashSet<>()).contains(String.valueOf(id));
    }

    public final void add(long id) {
        Set<String> ids = new HashSet<>(preferences.getStringSet(KEY, new HashSet<>()));
        ids.add(String.valueOf(id));
        preferences.edit().putStringSet(KEY, ids).apply();
    }
}
