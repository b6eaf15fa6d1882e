package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** An item whose icon is drawn: its user, package, kind and key, and its own icon. */
interface IconSource {
    /** The id of the user profile the item belongs to. */
    fun time(): Int

    /** The package the item belongs to. */
    fun label(): String

    fun kind(): Int

    fun key(): String?

    suspend fun loadIcon(context: Context, size: Int): Drawable?

    /** How the icon is requested, if the item says. */
    fun getRequest(): IconRequest?
}
