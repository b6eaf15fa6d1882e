package app.launcher;

/** A wallpaper that the user saved from another source: the resolver finds its image in storage. */
public final class CustomWallpaper implements WallpaperSpec {
    public final Resolver resolver;
    public final String wallpaperId;

    public CustomWallpaper(String wallpaperId, Resolver resolver) {
        this.wallpaperId = wallpaperId;
        this.resolver = resolver;
    }

    @Override
    public boolean isRotationOff() {
        return true;
    }

    @Override
    public String getWallpaperId() {
        return wallpaperId;
    }

    public interface Resolver {
        LoadableImage resolve(WallpaperStorage storage);
    }
}
