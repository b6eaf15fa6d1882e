package app.launcher;

import dralalio.launcher.themes.ThemeDefinition;

/** Builds the matching unit of a predefined theme: its wallpaper's id, as a theme made of it stores it. */
public final class ThemeUnitFactory {
    public static ThemeUnit create(ThemeDefinition theme) {
        return new ThemeUnit(new ThemeWallpaper(theme, theme.isFreeTheme).wallpaperId);
    }
}
