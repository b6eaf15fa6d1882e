package app.launcher

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import org.koin.android.ext.android.get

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

    /** The search page's results (home's search only). */
    var searchResults: SearchResults? = null
        private set

    init {
        // While the search page is open the host is in search mode; what is typed then goes to the
        // home search controller (TaskDispatcher2 body 17), where "/name.args" runs a secret command.
        if (activity is HomeActivity) {
            val hostState = activity.hostState
            // While the search page is open the home list shows the results of what is typed.
            val results = SearchResults(activity, recyclerView, (layoutMetrics as? LayoutMetricsImpl)?.systemBarInsets?.top ?: 0, searchHistory as? SearchHistoryRepository)
            searchResults = results
            pageNavigator.pageChanges.observe(activity) { page ->
                hostState.mode = if (page == Page.SEARCH) HostMode.SEARCH else HostMode.HOME
                // Home's background tint is the front page's: none on home (HomeFragment's mode), all apps and
                // search the search page's, from the tint setting as the page is made (the project builds no page nodes).
                fabAppearance.backgroundTint.value = if (page == Page.HOME) hostState.homeFragment.getMode()
                    else b.SearchPage(hostState.homeFragment, activity.get(), null, null, null, null, null).getTintMode()
                if (page == Page.SEARCH) results.show() else results.hide()
                searchField.visibility = if (page == Page.SEARCH) View.VISIBLE else View.GONE
                // A closed search ends its query: the next one opens empty (SearchPage starts with "").
                if (page != Page.SEARCH) searchField.text.clear()
                // The opened search takes what is typed: its field the focus, the keyboard shown (the
                // same as HomeAction 11); closed, the keyboard goes.
                val keyboard = activity.getSystemService(InputMethodManager::class.java)
                if (page == Page.SEARCH && searchField.requestFocus()) keyboard?.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT)
                else keyboard?.hideSoftInputFromWindow(searchField.windowToken, 0)
                activity.updateScrollClipBounds()
            }
            // The field stands over the top of home (updateLayout keeps it below the status bar).
            // Its id lets Android keep the typed query when home is made anew (rotation, dark mode).
            searchField.id = R.id.search_field
            // One line: the keyboard's Enter puts no line break into the query.
            searchField.isSingleLine = true
            // It stands on the wallpaper, as the results below it: in the wallpaper's text colour.
            searchField.setTextColor(ThemeColors.resolveColor(activity, R.attr.onWallpaperColor))
            activity.contentRoot().addView(searchField, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val onChange = TaskDispatcher2(17, HomeSearchController(searchField, activity, hostState, activity.get<NiagaraldClient>()))
            searchField.doAfterTextChanged {
                onChange.invoke()
                results.query = it?.toString().orEmpty()
                if (hostState.mode == HostMode.SEARCH) results.performSearch()
            }
        }
    }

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
