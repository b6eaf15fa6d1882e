package app.launcher;

import android.app.WallpaperColors;

import dralalio.launcher.theming.WallpaperColorPalette;

/** Takes a wallpaper palette from a sampled wallpaper image (the platform's colour extraction). */
public final class PaletteExtractor {
    private PaletteExtractor() {
    }

    public static WallpaperColorPalette extract(WallpaperSample sample) {
        if (sample == null) {
            return null;
        }
        return FileWallpaperSourceKt.paletteOf(WallpaperColors.fromBitmap(sample.bitmap));
    }
}
