package dralalio.launcher.themes;

/**
 * Companion of the artist image resources: the one instance that every WallpaperSource shares.
 */
public final class ArtistImageResource$Companion {
    public static final ArtistImageResource$Companion INSTANCE = new ArtistImageResource$Companion();

    private ArtistImageResource$Companion() {
    }
}
