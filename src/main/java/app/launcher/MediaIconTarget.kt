package app.launcher

import android.view.View

/** An icon request whose icon is a media item's artwork, shown in this view. */
interface MediaIconTarget {
    val iconView: View
}
