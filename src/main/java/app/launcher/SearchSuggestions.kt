/*
 * Builds a suggestion flow for each query by sending the trimmed current and previous query to a
 * set of component searches, combining their flows and running the combination on a background
 * scheduler. An empty query resets length tracking, tells every component the query was cleared,
 * and returns either a constant empty flow or a combination of five sources. A non-empty query may
 * wait 500 ms first, then searches thirteen sources after toggling two of them. Settings and
 * preference changes are passed on to all components, and the companion moves a pending suggestion
 * request to its ready state.
 */
package app.launcher

import android.content.SharedPreferences
import b.Throttle
import dralalio.launcher.R
import kotlinx.coroutines.delay

public class SearchSuggestions(
  val components:AppComponents2,
  val view:SearchPanel,
  val scope:NodeChange,
  val host:LauncherDefaults,
  val preferences:SharedPreferences) : SharedPreferences.OnSharedPreferenceChangeListener, OnboardingContentProvider {

  /**
   * Each fetch moves this into previousQuery before overwriting it, so previousQuery always holds
   * the query of the prior call.
   */
  private var currentQuery = ""
  private var previousQuery = ""

  /**
   * Longest trimmed length reached since the last empty query; it grows while typing and stays put
   * while erasing.
   */
  private var maxQueryLength = 0

  private var throttle:Throttle
  init {
    // The cast throws ClassCastException unless scope is a DefaultNodeChange; the throttle delay
    // is the top inset plus the toolbar padding in pixels.
    val screen = scope as DefaultNodeChange
    val initialDelay = screen.topInset
    val delay = initialDelay + screen.context.pixelSize(R.dimen.toolbar_padding_size)
    throttle = Throttle(delay)
  }

  override fun onEvent(event:SettingsChangedEvent) {
    components.allComponents.forEach { it.onEvent(event) }
  }

  public suspend fun fetchSuggestions(query:String):Any {
    val searchIndex = components.searchController
    // Must run before currentQuery is replaced, or the previous query would be lost.
    previousQuery = currentQuery
    currentQuery = query
    val trimmedQuery = query.trim()
    val trimmedPrevious = previousQuery.trim()
    if (trimmedQuery.length == 0) {
      maxQueryLength = 0
      components.allComponents.forEach { it.onQueryCleared() }
      // The setting defaults to true, so the constant empty flow is returned only when it is
      // explicitly turned off.
      val enableEmptySearchSuggestions = preferences.getBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", true)
      val emptyResult = EmptyResult
      if (!enableEmptySearchSuggestions) {
        return FlowOps.runOn(ConstantFlow(3, emptyResult), BackgroundScheduler.instance)
      }
      // This cast throws unless host is a LauncherDefaultsImpl; when restricted, the recent and
      // page searches still run but their flows are swapped for empty ones.
      val wasCancelled = (host as LauncherDefaultsImpl).isRestricted()
      val recentResults = components.recentStore.search(trimmedQuery, trimmedPrevious)
      val internalEmptyFlow = if (wasCancelled) ConstantFlow(3, emptyResult) else recentResults
      val pageController = components.pageController.search(trimmedQuery, trimmedPrevious)
      val secondObserver = if (wasCancelled) ConstantFlow(3, emptyResult) else pageController
      val localStore = components.localStore.search(trimmedQuery, trimmedPrevious)
      val remoteStore = components.remoteStore.search(trimmedQuery, trimmedPrevious)
      val secondaryWorker = components.secondaryWorker.search(trimmedQuery, trimmedPrevious)
      val combinedFlows = arrayOf(internalEmptyFlow, secondObserver, localStore, remoteStore, secondaryWorker)
      val combinedFlow = CombinedFlow(combinedFlows, this, 0)
      return FlowOps.runOn(combinedFlow, BackgroundScheduler.instance)
    }
    // Example: typing "abc" after "ab" sets the maximum to 3, while erasing back to "ab" leaves it
    // at 3.
    if (trimmedQuery.length > trimmedPrevious.length) {
      maxQueryLength = trimmedQuery.length
    }
    val length = maxQueryLength
    val queryLength = trimmedQuery.length
    val oldQueryLength = trimmedPrevious.length
    // Waits before searching for some lengths while the query is still being typed or erased
    val shouldMapLatest = (queryLength and (queryLength - 1)) == 0 && (
      if (queryLength == oldQueryLength - 1) {
        Math.abs(queryLength - length) > 3
      } else {
        (trimmedQuery.contains(' ') || queryLength > 12) && Math.abs(queryLength - oldQueryLength) == 1
      }
    )
    // Only power-of-two lengths can wait. With a maximum of 8, erasing from 5 to 4 waits because 8
    // minus 4 exceeds 3. Typing from 15 to 16 waits because 16 is over 12 and the step is 1.
    if (shouldMapLatest) {
      delay(500L)
    }
    val launcherListHandler = components.gestureHandler
    val launcherListView = components.iconLoader
    val iconRequestProcessor = components.layoutManager
    // Set before the searches below are built, so each disable flag is in place when its own
    // search is called.
    searchIndex.enabled = !iconRequestProcessor.matches(trimmedQuery)
    launcherListView.enabled = !launcherListHandler.matches(trimmedQuery)
    val combinedFlows = arrayOf(
      components.primaryStore.search(trimmedQuery, trimmedPrevious),
      components.queryObserver.search(trimmedQuery, trimmedPrevious),
      components.secondObserver.search(trimmedQuery, trimmedPrevious),
      iconRequestProcessor.search(trimmedQuery, trimmedPrevious),
      searchIndex.search(trimmedQuery, trimmedPrevious),
      components.iconStore.search(trimmedQuery, trimmedPrevious),
      launcherListView.search(trimmedQuery, trimmedPrevious),
      launcherListHandler.search(trimmedQuery, trimmedPrevious),
      components.resultCache.search(trimmedQuery, trimmedPrevious),
      components.primaryWorker.search(trimmedQuery, trimmedPrevious),
      components.requestProcessor.search(trimmedQuery, trimmedPrevious),
      components.iconProcessor.search(trimmedQuery, trimmedPrevious),
      components.statusBarHandler.search(trimmedQuery, trimmedPrevious))
    val combinedFlow = CombinedFlow(combinedFlows, this, 1)
    return FlowOps.runOn(combinedFlow, BackgroundScheduler.instance)
  }

  /**
   * Toggling the empty-search setting re-runs the view's search; every key, null included, is
   * still passed to all components.
   */
  override public fun onSharedPreferenceChanged(preferences:SharedPreferences, key:String?) {
    if (key == "dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS") {
      view.performSearch()
    }
    components.allComponents.forEach { it.onSharedPreferenceChanged(preferences, key) }
  }

  public companion object {

    /**
     * Only the first SuggestionRequest is examined, and only from state 1, so its result is
     * created once; a list with no request is left untouched.
     */
    public fun markReady(items:ResultList) {
      val request = items.firstOrNull { it is SuggestionRequest } as SuggestionRequest?
      if (request != null) {
        if (request.state == 1) {
          request.state = 2
          request.result = request.createResult()
        }
      }
    }
  }
}
