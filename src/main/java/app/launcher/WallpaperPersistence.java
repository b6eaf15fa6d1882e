package app.launcher;

/** Stores and reads wallpapers through the app-use table. */
public final class WallpaperPersistence {
    public final AppUseDao appUseDao;

    public WallpaperPersistence(AppUseDao appUseDao) {
        this.appUseDao = appUseDao;
    }
}
