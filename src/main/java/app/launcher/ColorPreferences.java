package app.launcher;

import android.content.SharedPreferences;

/**
 * The user's color choices, kept in the app's preferences.
 */
public class ColorPreferences {
    public final SharedPreferences preferences;

    public ColorPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
