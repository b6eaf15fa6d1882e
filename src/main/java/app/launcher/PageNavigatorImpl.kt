package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The home screen's page state: which page (home, all apps, search) shows, told to [pageChanges]'s
 * observers on each change, and whether the side panel is open. One for the app (the home
 * activity's controllers and their dependency holders share it), so it holds no activity.
 */
class PageNavigatorImpl : PageNavigator {
    private val changes = MutableLiveData(Page.HOME)

    override var pageState = PageNavigator.PageState(Page.HOME)
        private set

    override val pageChanges: LiveData<Page>
        get() = changes

    /** The all-apps page opens from the floating button unless an anchor is set. */
    override var allAppsAnchor: Any? = null

    /** Where the all-apps page last opened from (the anchor passed to [showAllApps]). */
    var openedFrom: Any? = null
        private set

    var sidePanelOpen = false
        private set

    /** Whether the last page change asked for an animation. */
    var animate = false
        private set

    private fun show(page: Page, animate: Boolean) {
        this.animate = animate
        if (pageState.page != page) {
            pageState = PageNavigator.PageState(page)
            changes.value = page
        }
    }

    override fun showHome(animate: Boolean) {
        sidePanelOpen = false
        show(Page.HOME, animate)
    }

    override fun showAllApps(anchor: Any?) {
        openedFrom = anchor
        sidePanelOpen = false
        show(Page.ALL, true)
    }

    override fun openSearch() {
        sidePanelOpen = false
        show(Page.SEARCH, true)
    }

    /**
     * Opens favorite [index] (1 for the first): home shows, and the favorite's view in the home
     * list's favorites row (the list's first item, as HomeListController.calculateFavoritesBounds
     * reads it) is clicked, which launches it as a tap does.
     */
    override fun openFavorite(list: Any, index: Int) {
        showHome(false)
        val controller = list as? HomeListController ?: return
        val view = controller.recyclerView
        // The row is off screen (below the cards on a small screen, all apps, scrolled down): the list brings it in, laid out at once.
        if (view.layoutManager?.findViewByPosition(controller.favoritesPosition) == null) {
            view.scrollToPosition(controller.favoritesPosition)
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
        }
        val row = view.layoutManager?.findViewByPosition(controller.favoritesPosition) as? ViewGroup ?: return
        row.getChildAt(index - 1)?.performClick()
    }

    /** The side panel opens over the home page. */
    override fun openSidePanel(animate: Boolean) {
        show(Page.HOME, animate)
        sidePanelOpen = true
    }
}
