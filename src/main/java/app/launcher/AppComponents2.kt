package app.launcher

import android.content.Context
import android.content.SharedPreferences

/**
 * The search's sources (SearchSuggestions asks them; the same set that SearchComponents builds under
 * other names). A typed query asks thirteen of them, in the order their results show; an empty query
 * asks five others. Which field holds which source is CHOSEN: the tree names the fields only. Sources
 * whose work is not in the tree (web suggestions, ...) give no results.
 */
class AppComponents2(context: Context, apps: AppsRepositoryImpl, contacts: ContactSearchProvider, preferences: SharedPreferences, history: SearchHistoryRepository?) {
    // A typed query: apps first, then contacts, shortcuts, the calculator and the Play Store row.
    val primaryStore: SearchSource = AppSearchSource(apps)
    val queryObserver: SearchSource = ContactSearchSource(contacts, preferences)
    val secondObserver: SearchSource = ShortcutSearchSource(context)

    /** The calculator; while it answers a query the store row ([searchController]) is off. */
    val layoutManager: SearchSource = CalculatorSource()
    val searchController: SearchSource = StoreSearchSource(context)
    val iconStore: SearchSource = NoResultsSource()
    val iconLoader: SearchSource = NoResultsSource()
    val gestureHandler: SearchSource = NoResultsSource()
    val resultCache: SearchSource = NoResultsSource()
    val primaryWorker: SearchSource = NoResultsSource()
    val requestProcessor: SearchSource = NoResultsSource()
    val iconProcessor: SearchSource = NoResultsSource()
    val statusBarHandler: SearchSource = NoResultsSource()

    // An empty query (suggestions): the past searches first.
    val recentStore: SearchSource = RecentSearchSource(history)
    val pageController: SearchSource = NoResultsSource()
    val localStore: SearchSource = NoResultsSource()
    val remoteStore: SearchSource = NoResultsSource()
    val secondaryWorker: SearchSource = NoResultsSource()

    val allComponents: List<SearchSource> = listOf(
        primaryStore, queryObserver, secondObserver, layoutManager, searchController, iconStore, iconLoader,
        gestureHandler, resultCache, primaryWorker, requestProcessor, iconProcessor, statusBarHandler,
        recentStore, pageController, localStore, remoteStore, secondaryWorker,
    )
}
