package app.launcher;

import android.content.SharedPreferences;

/**
 * The icon-size setting: the preferences the chosen percentage is stored in, and whether its
 * change has been logged for this settings instance.
 */
public final class IconSizeSettings {
    public final SharedPreferences preferences;
    public boolean iconSizeChangeLogged;

    public IconSizeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
