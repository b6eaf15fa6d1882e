package dralalio.launcher.themes;

import app.launcher.RemoteWallpaper;

/**
 * The artists credited for the hidden wallpapers of the predefined themes. Each is named by its
 * key; its signature and profile picture are images on the wallpaper host, under artists/key/.
 */
public final class WallpaperArtists {
    public static final ArtistInformation nightPlane = artist("night-plane");
    public static final ArtistInformation wallCat = artist("wall-cat");
    public static final ArtistInformation coastalVillage = artist("coastal-village");
    public static final ArtistInformation nightFrog = artist("night-frog");
    public static final ArtistInformation redMountain = artist("red-mountain");
    public static final ArtistInformation whiteClouds = artist("white-clouds");

    private WallpaperArtists() {
    }

    private static ArtistInformation artist(String key) {
        String base = "artists/" + key + "/";
        return new ArtistInformation(key, null,
                new ArtistSignature(new RemoteWallpaper(base + "signature.png", null)),
                new ArtistProfilePicture(new RemoteWallpaper(base + "profile.png", null)));
    }
}
