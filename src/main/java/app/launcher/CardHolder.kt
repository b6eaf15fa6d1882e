package app.launcher

import android.graphics.drawable.Drawable
import android.view.View

/** A card's parts: its background drawable and its view, whose padding makes room for shadows. */
interface CardHolder {
    val background: Drawable?
    val cardView: View

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
}
