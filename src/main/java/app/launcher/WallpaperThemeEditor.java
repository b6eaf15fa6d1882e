package app.launcher;

/**
 * The theme editor as the "wallpaper can't be saved" sheet sees it: its button applies the edited
 * theme without saving it.
 */
public interface WallpaperThemeEditor {
    void applyWithoutSaving();
}
