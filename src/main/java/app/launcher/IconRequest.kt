package app.launcher

import android.graphics.drawable.Drawable

/** How an item's icon is loaded: the badge drawn for it and whether that is wrapped into the shape. */
interface IconRequest : IconTheme {
    val type: Int
    val packageName: String

    suspend fun loadBadge(source: IconSource, icon: Drawable, size: Int, reload: Boolean): Drawable?

    fun shouldWrap(): Boolean

    /** The item's icon as this request loads it, or null to fall back. */
    suspend fun loadIcon(item: ItemInfo, fallback: () -> Drawable?, size: Int, reload: Boolean): Drawable?
}
