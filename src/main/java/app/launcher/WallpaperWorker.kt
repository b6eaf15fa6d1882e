package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the wallpaper in [scope] without waiting for it; [result] keeps the last load's outcome. */
class WallpaperWorker(wallpaperRepository: WallpaperRepository, val scope: CoroutineScope) :
    WallpaperLoader(wallpaperRepository) {
    @Volatile
    var result: Result<WallpaperData>? = null

    fun load() {
        scope.launch {
            result = runCatching { invoke() }
        }
    }
}
