package app.launcher

import android.app.WallpaperManager
import android.content.Context
import org.koin.java.KoinJavaComponent

/** Whether this device lets the launcher change the wallpaper. */
object WallpaperSupport {
    /** True when wallpapers aren't supported or a policy forbids setting one. */
    @JvmStatic
    fun isRestricted(): Boolean {
        val manager = WallpaperManager.getInstance(KoinJavaComponent.get<Context>(Context::class.java))
        return !manager.isWallpaperSupported || !manager.isSetWallpaperAllowed
    }
}
