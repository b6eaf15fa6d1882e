package app.launcher;

import android.os.Build;

/** Platform features of the running Android version that the theming depends on. */
public final class Sdk {
    /** WallpaperManager returns wallpaper ids (API 24). */
    public static final boolean hasWallpaperIds = Build.VERSION.SDK_INT >= 24;
    /** WallpaperManager reports colour changes to a listener (API 27). */
    public static final boolean hasWallpaperColorsListener = Build.VERSION.SDK_INT >= 27;
    /** The system has its own dark theme setting (API 29). */
    public static final boolean hasSystemDarkTheme = Build.VERSION.SDK_INT >= 29;
    /** The app's night mode can follow the system setting (API 29). */
    public static final boolean canFollowSystemNightMode = Build.VERSION.SDK_INT >= 29;
    /** The system has dynamic accent colours (API 31). */
    public static final boolean hasSystemAccentColors = Build.VERSION.SDK_INT >= 31;

    private Sdk() {
    }
}
