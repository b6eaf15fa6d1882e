package app.launcher

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import org.koin.core.context.GlobalContext

/** Keeps wallpapers the user picked or imported, so that themes can point to them later. */
interface WallpaperPersister {
    /** The wallpaper with the id, as the wallpaper repository finds it; null when it names none. */
    suspend fun fetchTheme(wallpaperId: String): Result<WallpaperSpec?> =
        GlobalContext.get().get<WallpaperRepository>().getWallpaper(wallpaperId)
}
