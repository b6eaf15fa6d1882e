package app.launcher;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.theming.WallpaperColorPalette;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.serialization.json.Json;

/**
 * Where a wallpaper palette refresh (MessagingAppTask 11) reads from: the wallpaper, the id of the
 * wallpaper the stored palette was taken from, the text theme mode, and what the caller already
 * knows (the current wallpaper id, a cached palette, the applied and current theme, and whether to
 * refresh anyway).
 */
public final class WallpaperPaletteSource {
    /** lastWallpaperId and themeMode, as the preferences they delegate to. */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WallpaperPaletteSource.class, "lastWallpaperId", "getLastWallpaperId()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WallpaperPaletteSource.class, "themeMode", "getThemeMode()I", 0))
    };

    public final Context context;
    public final SharedPreferences preferences;
    public final WallpaperManager wallpaperManager;
    /** The wallpaper id the stored palette was taken from. */
    public final IntPreference lastWallpaperId;
    /** The text theme mode strategy. */
    public final IntPreference themeMode;
    public final Integer currentWallpaperId;
    public final WallpaperColorPalette cachedPalette;
    public final boolean forceRefresh;
    public final Object appliedTheme;
    public final Object currentTheme;

    public WallpaperPaletteSource(Context context, SharedPreferences preferences, Integer currentWallpaperId, WallpaperColorPalette cachedPalette, boolean forceRefresh, Object appliedTheme, Object currentTheme) {
        this.context = context;
        this.preferences = preferences;
        this.wallpaperManager = WallpaperManager.getInstance(context);
        this.lastWallpaperId = new IntPreference(preferences, WallpaperPaletteExtractor.KEY_WALLPAPER_ID, -1);
        this.themeMode = new IntPreference(preferences, "dralalio.launcher.key.DARK_TEXT_MODE", 0);
        this.currentWallpaperId = currentWallpaperId;
        this.cachedPalette = cachedPalette;
        this.forceRefresh = forceRefresh;
        this.appliedTheme = appliedTheme;
        this.currentTheme = currentTheme;
    }

    /** The palette stored with the theme (the same key the theme manager reads), or null. */
    public static WallpaperColorPalette loadSavedPalette(WallpaperPaletteSource source) {
        String stored = source.preferences.getString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE", null);
        if (stored == null) {
            return null;
        }
        try {
            return (WallpaperColorPalette) Json.Default.decodeFromString(WallpaperColorPalette.Companion.serializer(), stored);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
