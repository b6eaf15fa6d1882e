/*
 * Holds one WallpaperThemeManager reference, with a shared companion object created once when the
 * class loads.
 */
package app.launcher;

import dralalio.launcher.theming.WallpaperThemeManager;

public final class ThemeWrapper {
    public final WallpaperThemeManager theme;

    public ThemeWrapper(WallpaperThemeManager theme) {
        this.theme = theme;
    }

    public static final ThemeCompanion Companion = new ThemeCompanion();
}
