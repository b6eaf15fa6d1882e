package app.launcher;

import android.content.SharedPreferences;

/**
 * The settings the theme descriptions keep: the secret that theme ids are hashed with, made once
 * and then kept in the preferences.
 */
public final class WallpaperCache {
    public final SharedPreferences preferences;

    public WallpaperCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String getHmacKey() {
        return preferences.getString("dralalio.launcher.key.THEME_HMAC_KEY", null);
    }

    public final void setHmacKey(String key) {
        preferences.edit().putString("dralalio.launcher.key.THEME_HMAC_KEY", key).apply();
    }
}
