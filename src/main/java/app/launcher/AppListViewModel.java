package app.launcher;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app list's model on the settings side: told that an app's list setting changed (the app
 * options dialog's "Hide app"), it hides the app and keeps its key in the hidden-apps set, so the
 * app stays hidden until it is shown again in the settings.
 */
public final class AppListViewModel {
    /** The preference holding the keys of the hidden apps (name chosen: the tree names none). */
    public static final String KEY_HIDDEN_APPS = "hidden_apps";

    public final SharedPreferences sharedPreferences;

    public AppListViewModel(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final void onSettingsChanged(AppInfo app) {
        app.hidden = true;
        if (sharedPreferences == null) {
            return;
        }
        Set<String> stored = sharedPreferences.getStringSet(KEY_HIDDEN_APPS, null);
        Set<String> hidden = stored != null ? new HashSet<>(stored) : new HashSet<>();
        hidden.add(app.key != null ? app.key : app.packageName);
        sharedPreferences.edit().putStringSet(KEY_HIDDEN_APPS, hidden).apply();
    }
}
