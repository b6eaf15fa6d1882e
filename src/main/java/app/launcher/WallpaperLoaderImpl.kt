package app.launcher

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import java.util.concurrent.CopyOnWriteArrayList

/** Loads the wallpaper; what depends on it is refreshed when it changes. */
open class WallpaperLoaderImpl(wallpaperRepository: WallpaperRepository) : WallpaperLoader(wallpaperRepository) {
    @JvmField val refreshables = CopyOnWriteArrayList<Refreshable>()

    /** Listeners told after the refreshables, last added first. */
    @JvmField val listeners = ListenerList<WallpaperListener>()

    suspend fun notifyChanged() {
        for (refreshable in refreshables) refreshable.refresh()
        val items = listeners.items
        for (i in items.indices.reversed()) items[i].onWallpaperChanged(WallpaperChange)
    }

    /** The call a wallpaper change is reported in. */
    private object WallpaperChange : CallContext
}
