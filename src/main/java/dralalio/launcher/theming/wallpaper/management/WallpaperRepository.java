package dralalio.launcher.theming.wallpaper.management;

import android.content.Context;

import app.launcher.ConstantsHolder;
import app.launcher.ItemSource;
import app.launcher.ThemeRemote;
import app.launcher.ThemeSource;
import app.launcher.WallpaperPersister;

/**
 * The wallpapers the launcher knows: predefined ones found through the definition lookup, loaded
 * ones, and the persisted user wallpapers. launcherApplication is the app's context.
 */
public final class WallpaperRepository {
    public final Context launcherApplication;
    public final ConstantsHolder constants;
    public final ThemeDefinitionLookup definitionLookup;
    public final ItemSource itemSource;
    public final ThemeSource themeSource;
    public final WallpaperLoader wallpaperLoader;
    public final WallpaperPersister wallpaperPersister;
    public final ThemeRemote themeRemote;

    public WallpaperRepository(Context launcherApplication, ConstantsHolder constants, ThemeDefinitionLookup definitionLookup,
            ItemSource itemSource, ThemeSource themeSource, WallpaperLoader wallpaperLoader, WallpaperPersister wallpaperPersister,
            ThemeRemote themeRemote) {
        this.launcherApplication = launcherApplication;
        this.constants = constants;
        this.definitionLookup = definitionLookup;
        this.itemSource = itemSource;
        this.themeSource = themeSource;
        this.wallpaperLoader = wallpaperLoader;
        this.wallpaperPersister = wallpaperPersister;
        this.themeRemote = themeRemote;
    }

    /**
     * The picked image turned upright as its EXIF data says, with its colour palette (Java's name
     * for the Kotlin extension WallpaperLoading.prepareWallpaperBitmap).
     */
    public static app.launcher.WallpaperData prepareWallpaperBitmap(WallpaperRepository repository,
            android.graphics.Bitmap bitmap, androidx.exifinterface.media.ExifInterface metadata) {
        return app.launcher.WallpaperLoadingKt.prepareWallpaperBitmap(repository, bitmap, metadata);
    }
}
