package app.launcher

import android.graphics.drawable.Drawable

/** Helpers for icons loaded in coroutines. */
object CoroutineUtilsKt {
    /** Gives icon the bounds of a square of size pixels; mask is unused. */
    @JvmStatic
    fun wrap(icon: Drawable?, size: Int, mask: Int): Drawable? {
        icon?.setBounds(0, 0, size, size)
        return icon
    }
}
