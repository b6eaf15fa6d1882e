package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Loads the wallpaper; what depends on it is refreshed when it changes. */
class WallpaperLoaderImpl {
    @JvmField val refreshables = CopyOnWriteArrayList<Refreshable>()

    suspend fun notifyChanged() {
        for (refreshable in refreshables) refreshable.refresh()
    }
}
