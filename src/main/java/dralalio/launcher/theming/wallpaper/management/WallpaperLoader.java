package dralalio.launcher.theming.wallpaper.management;

import app.launcher.ManifestFetcher;

/**
 * The wallpaper management's loader of the wallpaper collection: it reaches the wallpaper server's
 * manifest through the ManifestFetcher it is built with (kind 19 of app.launcher.ServiceFactory).
 * It needs no WallpaperRepository, so the repository can take it without a cycle.
 */
public final class WallpaperLoader {
    public final ManifestFetcher manifestFetcher;

    public WallpaperLoader(ManifestFetcher manifestFetcher) {
        this.manifestFetcher = manifestFetcher;
    }
}
