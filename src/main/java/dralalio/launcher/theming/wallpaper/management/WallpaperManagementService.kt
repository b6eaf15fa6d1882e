package dralalio.launcher.theming.wallpaper.management

import app.launcher.WallpaperIdKey
import app.launcher.WallpaperTarget

/** Sets one of the user's saved wallpapers as the device wallpaper, on the screens target names. */
interface WallpaperManagementService {
    suspend fun applyWallpaper(wallpaper: WallpaperIdKey, target: WallpaperTarget): Result<Unit>
}
