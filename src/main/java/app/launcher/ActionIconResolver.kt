package app.launcher

import android.graphics.drawable.Drawable

/**
 * Resolves the icons of clock face actions to ids: an id kept for the action's label, or a
 * drawable taken into [icons] under a new id.
 */
class ActionIconResolver {
    /** Icon ids by action label. */
    val actionIcons = HashMap<String, Int>()

    /** The drawables taken in; an id is an index here. */
    val icons = ArrayList<Drawable>()

    fun wrapIcon(drawable: Drawable): Int {
        icons.add(drawable)
        return icons.size - 1
    }
}
