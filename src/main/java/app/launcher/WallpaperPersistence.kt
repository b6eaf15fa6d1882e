package app.launcher

import android.content.Context
import dralalio.launcher.theming.wallpaper.WallpaperException
import org.koin.core.context.GlobalContext

/**
 * The app's wallpaper keeper (the bound WallpaperPersister), as the saved-theme check names it:
 * it keeps the user's own wallpapers that saved themes use.
 */
class WallpaperPersistence(context: Context, @JvmField val appUseDao: AppUseDao?) : DefaultWallpaperPersister(context) {
    /** Built from the database's DAO alone (ServiceFactory 17); the app context comes from the container. */
    constructor(appUseDao: AppUseDao) : this(GlobalContext.get().get<Context>(), appUseDao)

    /**
     * Keeps the wallpaper of a saved theme: a user's own image that is not kept yet is added, which
     * gives [WallpaperUpdated]; any other wallpaper gives Unit. A wallpaper that can't be read, or
     * a failed write, gives a persistence error.
     */
    suspend fun persist(theme: ThemeData): Result<Any> {
        val wallpaper = fetchTheme(theme.wallpaper).getOrElse {
            return Result.failure(WallpaperException.PersistenceError.CorruptedData(it))
        }
        if (wallpaper !is ImageData || isKept(wallpaper.imageId)) {
            return Result.success(Unit)
        }
        return persist(wallpaper).map { WallpaperUpdated }
    }
}
