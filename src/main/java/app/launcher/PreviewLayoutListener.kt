package app.launcher

import android.view.View
import dralalio.launcher.themes.ThemesActivity

/**
 * Waits for the preview placeholder's first layout and completes the activity's preview offset
 * with its left edge, where the theme list aligns the selected preview, and gives the clickable
 * zones beside it (the neighbouring previews, a tap pages there) their bounds, as the first-commit
 * ThemeLayoutChangeListener did. The preview stands for a screen of width x height pixels with the
 * given corner radius.
 */
internal class PreviewLayoutListener(
    val width: Int,
    val height: Int,
    val activity: ThemesActivity,
    val cornerRadius: Float,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (right - left <= 0) return
        view.removeOnLayoutChangeListener(this)
        activity.previewOffset.complete(left)
        activity.clickableZonesView.scrollAreaTop = top
        activity.clickableZonesView.scrollAreaBottom = bottom
        activity.clickableZonesView.edgeZoneWidth = left
    }
}
