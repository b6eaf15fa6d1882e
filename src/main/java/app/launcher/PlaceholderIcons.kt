package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** The icon shown for an item whose own icon could not be loaded. */
object PlaceholderIcons {
    /** The system's default activity icon. */
    @JvmStatic
    fun create(context: Context): Drawable = context.packageManager.defaultActivityIcon
}
