package app.launcher;

/** Told when the wallpaper, its palette or the dark theme changes. */
public interface ThemeListener {
    void onDarkThemeChanged();

    /** changed is false when only the lock screen wallpaper moved. */
    void onWallpaperChanged(int wallpaperId, boolean changed);

    void onThemePaletteChanged();
}
