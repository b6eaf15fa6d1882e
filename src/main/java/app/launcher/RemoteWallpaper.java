package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wallpaper fetched from the wallpaper host (the launcher.wallpapers.url setting, by default https://wallpapers.example/);
 * the url is built from path in the constructor.
 */
public final class RemoteWallpaper implements WallpaperSource, LoadableImage {
    public final String path;
    public final String cacheKey;
    public final String url;

    public RemoteWallpaper(String path, String cacheKey) {
        this.path = path;
        this.cacheKey = cacheKey;
        this.url = HashUtil.concat(System.getProperty("launcher.wallpapers.url", "https://wallpapers.example/"), path);
    }

    /** What the image loader reads: the url. */
    @Override public Object getData() {
        return this.url;
    }

    /**
     * url is left out of equals and hashCode because it comes only from path.
     */
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoteWallpaper)) return false;
        RemoteWallpaper that = (RemoteWallpaper) other;
        if (!Intrinsics.areEqual(this.path, that.path)) return false;
        if (!Intrinsics.areEqual(this.cacheKey, that.cacheKey)) return false;
        return true;
    }

    @Override public int hashCode() {
        // path is assumed non-null here, while cacheKey may be null.
        int result = this.path.hashCode();
        result = 31 * result + (cacheKey == null ? 0 : cacheKey.hashCode());
        return result;
    }

    @Override public String toString() {
        return HashUtil.concatFive("Remote(path=", path, ", cacheKey=", cacheKey, ")");
    }
}
