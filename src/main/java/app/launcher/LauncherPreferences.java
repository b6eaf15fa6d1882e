package app.launcher;

import android.content.SharedPreferences;

/** The launcher's shared preferences, as the components that inject them reach them. */
public final class LauncherPreferences {
    public final SharedPreferences sharedPreferences;

    public LauncherPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
