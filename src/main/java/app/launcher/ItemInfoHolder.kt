package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** The drawable shown when an item's own icon can't be loaded; kind 0 is the system's default app icon. */
class ItemInfoHolder(private val context: Context, private val kind: Int) : () -> Drawable? {
    override fun invoke(): Drawable? = when (kind) {
        0 -> context.packageManager.defaultActivityIcon
        else -> null
    }
}
