package app.launcher;

import dralalio.launcher.themes.ArtistImageResource$Companion;

public interface WallpaperSource
{
    /**
     * Constant that every implementer shares, pointing at the companion singleton.
     */
    public static final ArtistImageResource$Companion companion = ArtistImageResource$Companion.INSTANCE;

    /** Sets this source as the wallpaper; the new wallpaper's id. Only local images can. */
    default Integer setAsWallpaper(android.app.WallpaperManager wallpaperManager, Integer which) throws java.io.IOException {
        throw new UnsupportedOperationException("not a local image");
    }

    /** The colours of this source's image, or null when it has none to read. */
    default dralalio.launcher.theming.WallpaperColorPalette extractPalette(android.content.Context context) {
        return null;
    }
}
