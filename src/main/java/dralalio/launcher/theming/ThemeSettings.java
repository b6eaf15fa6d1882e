package dralalio.launcher.theming;

import android.content.SharedPreferences;

/** The user's background colour settings, read from the stored preferences. */
public final class ThemeSettings {
    public final SharedPreferences preferences;

    public ThemeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The dark background mode: the strategy WallpaperThemeManager applies. */
    public int colorMode() {
        return preferences.getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0);
    }

    /** Whether black stands in for the dark theme's background. */
    public boolean getUseBlackAsDark() {
        return preferences.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", false);
    }
}
