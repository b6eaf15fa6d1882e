package app.launcher;

import dralalio.launcher.themes.ArtistImageResource$Companion;

public interface WallpaperSource
{
    /**
     * Constant that every implementer shares, pointing at the companion singleton.
     */
    public static final ArtistImageResource$Companion companion = ArtistImageResource$Companion.INSTANCE;

}
