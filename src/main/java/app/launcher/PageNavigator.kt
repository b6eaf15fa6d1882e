package app.launcher

import androidx.lifecycle.LiveData

/** Moves the home screen between its pages (home, all apps, search) and its side panel. */
interface PageNavigator {
    class PageState(val page: Page)

    val pageState: PageState
    val pageChanges: LiveData<Page>

    /** Where the all-apps page opens from. */
    val allAppsAnchor: Any?

    fun currentPage(): Page = pageState.page
    fun showHome(animate: Boolean)
    fun showAllApps(anchor: Any?)
    fun openSearch()
    fun openFavorite(list: Any, index: Int)
    fun openSidePanel(animate: Boolean)
}
