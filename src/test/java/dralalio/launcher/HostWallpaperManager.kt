package dralalio.launcher

import android.app.WallpaperColors
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.io.InputStream

/**
 * The device's wallpaper service, for this host: Robolectric 4.18.1's own WallpaperManager shadow names
 * a class that Android 15 (SDK 35) doesn't have, so any wallpaper call fails there. This one keeps one
 * solid-grey wallpaper per screen (system 1, lock 2) and answers what the launcher asks.
 */
@Implements(WallpaperManager::class)
class HostWallpaperManager {
    companion object {
        private var manager: WallpaperManager? = null
        private val ids = IntArray(3)

        @JvmStatic
        @Implementation
        fun getInstance(context: Context): WallpaperManager =
            manager ?: Shadow.newInstanceOf(WallpaperManager::class.java).also { manager = it }
    }

    @Implementation
    fun getWallpaperId(which: Int): Int = ids[if (which == 2) 2 else 1]

    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = null

    @Implementation
    fun isWallpaperSupported(): Boolean = true

    @Implementation
    fun isSetWallpaperAllowed(): Boolean = true

    @Implementation
    fun getWallpaperColors(which: Int): WallpaperColors = WallpaperColors(Color.valueOf(Color.GRAY), null, null)

    @Implementation
    fun getDrawable(): Drawable = ColorDrawable(Color.GRAY)

    @Implementation
    fun setWallpaperOffsets(windowToken: IBinder, xOffset: Float, yOffset: Float) {}

    @Implementation
    fun addOnColorsChangedListener(listener: WallpaperManager.OnColorsChangedListener, handler: Handler) {}

    @Implementation
    fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int = set(which)

    @Implementation
    fun setStream(stream: InputStream?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int = set(which)

    private fun set(which: Int): Int {
        for (w in intArrayOf(1, 2)) if (which and w != 0) ids[w]++
        return getWallpaperId(which)
    }
}
