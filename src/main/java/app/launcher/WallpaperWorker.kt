package app.launcher

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the wallpaper in [scope] without waiting for it; [result] keeps the last load's outcome.
 * It is the app's one bound WallpaperLoader: the start casts it to this class, the theme manager
 * and the clock to WallpaperLoaderImpl.
 */
class WallpaperWorker(wallpaperRepository: WallpaperRepository, val scope: CoroutineScope) :
    WallpaperLoaderImpl(wallpaperRepository) {
    @Volatile
    var result: Result<WallpaperData>? = null

    fun load() {
        scope.launch {
            result = runCatching { invoke() }
        }
    }

    /** Tells the refreshables and listeners (notifyChanged) in [scope], without waiting. */
    fun notifyAsync() {
        scope.launch { notifyChanged() }
    }
}
