package app.launcher

import android.content.Context
import android.util.DisplayMetrics

/** The screen's density as icons need it. */
class DisplayInfo(private val context: Context) {
    /**
     * The density to load icons at: one density bucket above the screen's, since launcher icons
     * are drawn larger than the icons of apps' own screens.
     */
    fun iconDensity(): Int {
        val dpi = context.resources.displayMetrics.densityDpi
        val buckets = intArrayOf(
            DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH,
            DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_XXXHIGH,
        )
        return buckets.firstOrNull { it > dpi } ?: dpi
    }
}
