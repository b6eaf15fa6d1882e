package dralalio.launcher.theming.wallpaper;

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;

/** Controls the wallpapers that the repository holds. */
public final class WallpaperController {
    public final WallpaperRepository repository;

    public WallpaperController(WallpaperRepository repository) {
        this.repository = repository;
    }
}
