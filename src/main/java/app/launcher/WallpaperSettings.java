package app.launcher;

import android.content.SharedPreferences;
import kotlin.reflect.KProperty;

/**
 * The wallpaper's stored settings: the kind of the current wallpaper ("External", "User", "Theme"
 * or "WallpaperCollection"), which is reported to analytics when it changes.
 */
public final class WallpaperSettings {
    public static final KProperty[] delegatedProperties = new KProperty[]{
            new ReflectiveMemberProperty(WallpaperSettings.class, "wallpaperType", "getWallpaperType()Ljava/lang/String;", 0)};

    public final BooleanPreference wallpaperType;
    public final Object consentManager;
    public final Object analytics;

    public WallpaperSettings(SharedPreferences preferences, Object consentManager, Object analytics) {
        this.wallpaperType = new BooleanPreference(preferences, "wallpaper_type", null);
        this.consentManager = consentManager;
        this.analytics = analytics;
    }
}
