package app.launcher

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Helpers for icons loaded in coroutines. */
object CoroutineUtilsKt {
    /** Draws icon into a square bitmap of size pixels (null for no icon); mask is unused. */
    @JvmStatic
    fun wrap(icon: Drawable?, size: Int, mask: Int): Bitmap? = icon?.toBitmap(size, size)
}
