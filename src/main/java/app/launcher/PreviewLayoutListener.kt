package app.launcher

import android.view.View
import dralalio.launcher.themes.ThemesActivity

/**
 * Waits for the preview placeholder's first layout, insets the theme list so that each preview
 * can come to rest over it, completes the activity's preview offset, and gives the clickable
 * zones beside it (the neighbouring previews, a tap pages there) their bounds, as
 * ThemeLayoutChangeListener does. The preview stands for a screen of width x height pixels with the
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
        // The list is inset so that the first and last previews too (each 8 dp inside its item)
        // come to rest in the frame; the selected one is scrolled to the inset's start.
        val inset = left - (8 * view.resources.displayMetrics.density).toInt()
        activity.recyclerView.setPadding(inset, 0, inset, 0)
        activity.previewOffset.complete(0)
        activity.clickableZonesView.scrollAreaTop = top
        activity.clickableZonesView.scrollAreaBottom = bottom
        activity.clickableZonesView.edgeZoneWidth = left
    }
}
