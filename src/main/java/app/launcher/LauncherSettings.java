package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher's own settings, with the icon pack and badge settings they depend on. */
public class LauncherSettings {
    public final Context context;
    public final SettingsStore settingsStore;
    public final SharedPreferences sharedPreferences;
    public final IconPackManager iconPackManager;
    public final BadgeManager badgeManager;
    public final ResourceProvider resourceProvider;

    public LauncherSettings(Context context, SettingsStore settingsStore, SharedPreferences sharedPreferences, IconPackManager iconPackManager, BadgeManager badgeManager, ResourceProvider resourceProvider) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.sharedPreferences = sharedPreferences;
        this.iconPackManager = iconPackManager;
        this.badgeManager = badgeManager;
        this.resourceProvider = resourceProvider;
    }
}
