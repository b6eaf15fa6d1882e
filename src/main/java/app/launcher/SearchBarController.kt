package app.launcher

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The search bar over the home list: [searchField] takes the query; it shows while the search page
 * is open and [isCollapsing] while it slides away.
 */
class SearchBarController(
    val activity: AppCompatActivity,
    val recyclerView: RecyclerView,
    val browserLauncher: Lazy<*>,
    val popupStack: PopupStackImpl,
    val fabAppearance: FabAppearance,
    val layoutMetrics: LayoutMetrics,
    val pageNavigator: PageNavigator,
    val appEvents: AppEvents,
    val searchHistory: Any?,
) {
    val searchField = EditText(activity)
    var isCollapsing = false

    val isShowing: Boolean
        get() = pageNavigator.currentPage() == Page.SEARCH

    /** Keeps the field below the status bar, at the toolbar's height. */
    fun updateLayout() {
        val metrics = layoutMetrics as LayoutMetricsImpl
        searchField.translationY = (metrics.systemBarInsets.top + metrics.toolbarMarginVertical).toFloat()
        if (metrics.toolbarHeight > 0) {
            searchField.minHeight = metrics.toolbarHeight
        }
    }
}
