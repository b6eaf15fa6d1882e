package app.launcher

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.ui.HomeActivity

/**
 * The home page's list: its padding follows the insets, wide screens get a margin around the grid,
 * and [favoritesTracker] follows where the favorites stand.
 */
class HomeListController(
    val activity: HomeActivity,
    val recyclerView: RecyclerView,
    val scrollbarView: ScrollbarView,
    val scrollbarHandle: ScrollbarHandle,
    val isFirstCreate: Boolean,
    val favoritesRepository: Any?,
    val pageNavigator: PageNavigator,
    val appsRepository: Any?,
    val iconLoader: Any?,
    val folderRepository: Any?,
    val dragController: Any?,
    val appLauncher: Any?,
) {
    /** Wide screens keep a margin around the grid. */
    class MarginPolicy {
        fun shouldUseMargin(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600
    }

    /** Adds up how far the list has scrolled from its top. */
    class ScrollTracker : RecyclerView.OnScrollListener() {
        var scrolledDistance = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledDistance += dy
        }
    }

    /** Lets the items be dragged; attach(null) lets go of the list. */
    class TouchHelper(callback: ItemTouchHelper.Callback) {
        val helper = ItemTouchHelper(callback)

        fun attach(view: RecyclerView?) = helper.attachToRecyclerView(view)
    }

    var topInset = 0
    var bottomPadding = 0
    var startInset = 0
    var endInset = 0
    var useGridMargin = false
    var gridMargin = 0
    val marginPolicy = MarginPolicy()
    val scrollTracker = ScrollTracker()
    val touchHelper = TouchHelper(object : ItemTouchHelper.SimpleCallback(0, 0) {
        override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) = false

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
    })
    val favoritesTracker = FavoritesBoundsTracker(activity.layoutMetrics, favoritesRepository, ::calculateFavoritesBounds)

    init {
        recyclerView.addOnScrollListener(scrollTracker)
        touchHelper.attach(recyclerView)
        (appsRepository as? AppsRepositoryImpl)?.listeners?.add(this)
    }

    fun updatePadding() {
        recyclerView.setPaddingRelative(startInset + gridMargin, topInset, endInset + gridMargin, bottomPadding)
    }

    fun relayout() {
        updatePadding()
        recyclerView.requestLayout()
    }

    /** The favorites are the list's first item; null while it is not laid out. */
    fun calculateFavoritesBounds(): Rect? {
        val view = recyclerView.layoutManager?.findViewByPosition(0) ?: return null
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect
    }
}
