package app.launcher;

import dralalio.launcher.themes.PredefinedThemeWallpaper;
import dralalio.launcher.themes.ThemeDefinition;

/**
 * Factory for creating theme-specific wallpaper instances.
 */
public final class WallpaperFactory {

    /**
     * Creates the wallpaper source for a ThemeDefinition.
     *
     * @param theme the theme definition containing wallpaper configuration
     * @return a wallpaper source built from the predefined wallpaper, or from the theme itself when that wallpaper is hidden
     */
    public static WallpaperSpec createWallpaper(ThemeDefinition theme) {
        PredefinedThemeWallpaper wallpaper = theme.wallpaper;
        if (!wallpaper.hidden) {
            return new WallpaperCollectionWallpaper(
                    new WallpaperResource(
                                    new ResourceRef(wallpaper.id)
                    )
            );

        } else {
            return new ThemeWallpaper(
                                    theme,
                    theme.isFreeTheme
            );
        }
    }
}
