package app.launcher

import android.content.Context
import android.content.SharedPreferences

/**
 * The search's sources (SearchSuggestions asks them; the same set that SearchComponents builds under
 * other names). A typed query asks thirteen of them, in the order their results show; an empty query
 * asks five others. Sources
 * whose work is not in the tree give no results.
 */
class AppComponents2(
    context: Context,
    apps: AppsRepositoryImpl,
    contacts: ContactSearchProvider,
    preferences: SharedPreferences,
    history: SearchHistoryRepository?,
    suggestedApps: AppSuggestionSource? = null,
    privateSpace: PrivateSpaceItem? = null,
    bridge: AppListRepository? = null,
) {
    // A typed query: apps first, then contacts, shortcuts, the calculator and the Play Store row.
    val primaryStore: SearchSource = AppSearchSource(apps)
    val queryObserver: SearchSource = ContactSearchSource(contacts, preferences)
    val secondObserver: SearchSource = ShortcutSearchSource(context, apps.hiddenApps)

    /** The calculator; while it answers a query the store row ([searchController]) is off. */
    val layoutManager: SearchSource = CalculatorSource()
    val searchController: SearchSource = StoreSearchSource(context)
    /** The search app's results (its bridge), then the web suggestions. */
    val iconStore: SearchSource = bridge?.let { SesameSearchSource(apps, it) } ?: NoResultsSource()
    val iconLoader: SearchSource = WebSuggestionsSource(preferences)
    val gestureHandler: SearchSource = NoResultsSource()
    val resultCache: SearchSource = NoResultsSource()
    val primaryWorker: SearchSource = NoResultsSource()
    val requestProcessor: SearchSource = NoResultsSource()
    val iconProcessor: SearchSource = NoResultsSource()
    /** The private space's unlock row (SearchComponents builds a PrivateSpaceItem among its sources). */
    val statusBarHandler: SearchSource = privateSpace?.let { PrivateSpaceSource(it) } ?: NoResultsSource()

    // An empty query (suggestions): the past searches first, then the suggested apps (read from the
    // launcher database, so off with the recent searches while the storage is locked).
    val recentStore: SearchSource = RecentSearchSource(history)
    val pageController: SearchSource = suggestedApps?.let { AppSuggestionsSearchSource(it, apps.hiddenApps) } ?: NoResultsSource()
    val localStore: SearchSource = NoResultsSource()
    val remoteStore: SearchSource = NoResultsSource()
    val secondaryWorker: SearchSource = NoResultsSource()

    val allComponents: List<SearchSource> = listOf(
        primaryStore, queryObserver, secondObserver, layoutManager, searchController, iconStore, iconLoader,
        gestureHandler, resultCache, primaryWorker, requestProcessor, iconProcessor, statusBarHandler,
        recentStore, pageController, localStore, remoteStore, secondaryWorker,
    )
}
