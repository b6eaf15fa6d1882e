package app.launcher;

import android.content.SharedPreferences;

/**
 * The app list's model on the settings side: told that an app's list setting changed (the app
 * options dialog's "Hide app"), it hides the app and keeps its package in the hidden-apps store, so the
 * app stays hidden until it is shown again in the settings.
 */
public final class AppListViewModel {
    public final SharedPreferences sharedPreferences;

    public AppListViewModel(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final void onSettingsChanged(AppInfo app) {
        app.hidden = true;
        if (sharedPreferences == null) {
            return;
        }
        // the home list reads the same store
        HiddenAppsStore store = new HiddenAppsStore(sharedPreferences);
        store.hide(app.packageName);
        // and the app list (home, AppListUpdater's listeners) follows at once
        AppListUpdater updater = org.koin.java.KoinJavaComponent.getOrNull(AppListUpdater.class);
        if (updater != null) {
            updater.apply(store.load());
        }
    }
}
