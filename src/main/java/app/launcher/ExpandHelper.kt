package app.launcher

import android.widget.ImageView

/** Loads the icons of list rows. */
interface ExpandHelper {
    /** Told when the list's host changed, so icons are loaded for the new host. */
    fun onHostUpdated()

    /** Loads the icon for info into view. */
    fun load(info: Any?, selection: SelectionState, item: ViewType, view: ImageView)
}
