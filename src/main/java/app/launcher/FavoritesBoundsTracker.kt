package app.launcher

import android.graphics.Rect

/**
 * Keeps [bounds], where the favorites stand on screen, up to date as the layout or the favorites
 * change.
 */
class FavoritesBoundsTracker(
    val layoutMetrics: LayoutMetrics,
    val favoritesSource: Any?,
    private val measure: () -> Rect?,
) : LayoutMetricsImpl.Listener, Runnable {
    var bounds: Rect? = null

    init {
        (layoutMetrics as LayoutMetricsImpl).listeners.add(this)
        (favoritesSource as? FavoritesSourceImpl)?.listeners?.add(this)
    }

    override fun onLayoutInvalidated() {
        bounds = measure()
    }

    override fun onTopPaddingChanged() {
        bounds = measure()
    }

    override fun run() {
        bounds = measure()
    }
}
