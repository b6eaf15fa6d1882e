package app.launcher

import android.graphics.drawable.Drawable

/** A shortcut that an app pinned to the launcher. */
class PinnedShortcut(
    @JvmField val packageName: String,
    @JvmField val shortcutId: String,
    @JvmField val label: String,
    private val userSerial: Long,
    private val icon: Drawable?,
) : LauncherItem {
    @JvmField var hidden = false

    /** Its row in the Shortcut table; 0 while it is not stored. */
    @JvmField var id = 0L

    fun getUserSerial(): Long = userSerial

    fun getIcon(): Drawable? = icon

    /** The icon at a screen density (0 = the default); the icon is loaded once, at one density. */
    @Suppress("UNUSED_PARAMETER")
    fun getIcon(density: Int): Drawable? = icon

    override fun isHidden(): Boolean = hidden

    override fun hasCustomIcon(): Boolean = false
}
