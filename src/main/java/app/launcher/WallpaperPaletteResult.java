package app.launcher;

import dralalio.launcher.theming.WallpaperColorPalette;

/** The palette read for the current wallpaper, the theme mode, and the stored and current wallpaper ids. */
public final class WallpaperPaletteResult {
    public final WallpaperColorPalette palette;
    public final int themeMode;
    public final int storedId;
    public final int wallpaperId;

    public WallpaperPaletteResult(WallpaperColorPalette palette, int themeMode, int storedId, int wallpaperId) {
        this.palette = palette;
        this.themeMode = themeMode;
        this.storedId = storedId;
        this.wallpaperId = wallpaperId;
    }
}
