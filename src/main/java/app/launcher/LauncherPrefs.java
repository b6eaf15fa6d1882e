package app.launcher;

import android.content.SharedPreferences;
import android.os.UserHandle;

/** The launcher's own preferences. */
public class LauncherPrefs {
    public final SharedPreferences preferences;

    public LauncherPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Stores entry for user (under the entry's key and the user's id; a null value removes it)
     * and returns the value it replaces, or null (b.LambdaDispatcher tag 15).
     */
    public static String onUserEntry(LauncherPrefs prefs, UserHandle user, UserEntry entry) {
        // UserHandle's hash code is its user id.
        String key = entry.key + "_" + user.hashCode();
        SharedPreferences preferences = prefs.preferences;
        String previous = preferences.getString(key, null);
        SharedPreferences.Editor editor = preferences.edit();
        if (entry.value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, entry.value);
        }
        editor.apply();
        return previous;
    }
}
