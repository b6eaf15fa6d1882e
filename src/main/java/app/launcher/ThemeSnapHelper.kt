package app.launcher

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.themes.ThemesActivity

/** Snaps the theme previews one at a time; a fling's target becomes the current position. */
internal class ThemeSnapHelper(private val activity: ThemesActivity) : PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position != RecyclerView.NO_POSITION) {
            activity.currentPosition = position
        }
        return position
    }
}
