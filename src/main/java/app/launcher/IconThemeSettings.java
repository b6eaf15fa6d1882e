package app.launcher;

import android.content.SharedPreferences;

/** The icon settings of the theme in use: the source applies them, the tracker reports changes. */
public final class IconThemeSettings {
    public final IconThemeSource source;
    public final ThemeTracker themeTracker;
    public final BackgroundScope scope;
    public final SharedPreferences preferences;

    public IconThemeSettings(IconThemeSource source, ThemeTracker themeTracker, BackgroundScope scope, SharedPreferences preferences) {
        this.source = source;
        this.themeTracker = themeTracker;
        this.scope = scope;
        this.preferences = preferences;
    }
}
