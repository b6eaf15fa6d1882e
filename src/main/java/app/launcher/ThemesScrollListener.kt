package app.launcher

import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.themes.ThemesActivity

/**
 * When the theme list comes to rest, the snapped preview becomes the current position; resting on
 * another theme than before gives the gallery's tick (themeTrigger).
 */
internal class ThemesScrollListener(private val activity: ThemesActivity) : RecyclerView.OnScrollListener() {
    /** Where the list last came to rest (a fling sets currentPosition to its target before it rests). */
    private var restPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = activity.snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != restPosition) activity.themeTrigger.rerender(recyclerView)
        restPosition = position
        activity.currentPosition = position
    }
}
