package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The home screen's insets and measures, kept up to date by HomeActivity; [listeners] hear of
 * each change.
 */
class LayoutMetricsImpl(val context: Context, val preferences: SharedPreferences) : LayoutMetrics {

    /** Told when the metrics, the keyboard inset or the top padding change. */
    interface Listener {
        fun onLayoutMetricsChanged(metrics: LayoutMetricsImpl) {}
        fun onImeInsetChanged() {}
        fun onTopPaddingChanged() {}
        fun onLayoutInvalidated() {}
    }

    class Listeners {
        val items = ArrayList<Listener>()
        fun add(listener: Listener) = items.add(listener)
        fun remove(listener: Any) = items.remove(listener)
    }

    val listeners = Listeners()
    var windowInsets: WindowInsetsCompat? = null
    var systemBarInsets: Insets = Insets.NONE
    var gestureInsets: Insets = Insets.NONE
    var imeBottom = 0
    var density = context.resources.displayMetrics.density
    var height = 0
    var toolbarMarginVertical = 0
    var toolbarHeight = 0
    var topPadding = 0
    var favoritesTopPadding = 0
    var favoritesBoundsProvider: (() -> Rect?)? = null

    /** Follows the keyboard while it animates in or out. */
    val insetsAnimationCallback = object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>,
        ): WindowInsetsCompat {
            val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (bottom != imeBottom) {
                imeBottom = bottom
                for (i in listeners.items.size - 1 downTo 0) listeners.items[i].onImeInsetChanged()
            }
            return insets
        }
    }

    /** The height between the system bars. */
    fun availableHeight(): Int = height - systemBarInsets.top - systemBarInsets.bottom

    /** Keeps a favorites top padding below the toolbar and within the available height. */
    fun resolveTopPadding(padding: Int): Int =
        padding.coerceAtMost(availableHeight()).coerceAtLeast(topPadding)

    companion object {
        /** The least top padding: the status bar plus a sixteenth of the screen's height. */
        @JvmStatic
        fun computeTopPadding(context: Context, height: Int, statusBarTop: Int): Int =
            statusBarTop + height / 16
    }
}
