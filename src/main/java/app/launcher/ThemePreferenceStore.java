package app.launcher;

import android.content.SharedPreferences;

/** The theme settings as stored: the preferences, the stores behind them and the theme manager. */
public final class ThemePreferenceStore {
    public final SharedPreferences preferences;
    public final LauncherScope scope;
    public final SettingsStore settingsStore;
    public final PreferenceStore preferenceStore;
    public final Object themeSettings;
    public final PermissionHost permissionHost;
    public final ThemeManager themeManager;

    public ThemePreferenceStore(SharedPreferences preferences, LauncherScope scope, SettingsStore settingsStore, PreferenceStore preferenceStore, Object themeSettings, PermissionHost permissionHost, ThemeManager themeManager) {
        this.preferences = preferences;
        this.scope = scope;
        this.settingsStore = settingsStore;
        this.preferenceStore = preferenceStore;
        this.themeSettings = themeSettings;
        this.permissionHost = permissionHost;
        this.themeManager = themeManager;
    }
}
