package app.launcher;

import dralalio.launcher.themes.ArtistInformation;

/**
 * The picture a theme preview shows: the wallpaper, its package and who made it.
 */
public final class ThemeIcon {
    public final Object wallpaper;
    public final String packageName;
    public final ArtistInformation artistInformation;

    public ThemeIcon(Object wallpaper, String packageName, ArtistInformation artistInformation) {
        this.wallpaper = wallpaper;
        this.packageName = packageName;
        this.artistInformation = artistInformation;
    }
}
