package app.launcher;

import android.content.SharedPreferences;

/** The dock's contents and settings. */
public class DockRepository {
    public final ResourceProvider resourceProvider;
    public final PreferenceStore preferenceStore;
    public final SharedPreferences sharedPreferences;
    public final DockManager dockManager;
    public final LauncherSettings launcherSettings;
    public final IconPackManager iconPackManager;

    public DockRepository(ResourceProvider resourceProvider, PreferenceStore preferenceStore, SharedPreferences sharedPreferences, DockManager dockManager, LauncherSettings launcherSettings, IconPackManager iconPackManager) {
        this.resourceProvider = resourceProvider;
        this.preferenceStore = preferenceStore;
        this.sharedPreferences = sharedPreferences;
        this.dockManager = dockManager;
        this.launcherSettings = launcherSettings;
        this.iconPackManager = iconPackManager;
    }
}
