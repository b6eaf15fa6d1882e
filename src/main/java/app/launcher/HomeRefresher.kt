package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Refreshes the home page's content, in [scope], each time the home page is shown again: the
 * queued tips' providers are asked again whether their steps are due (the default-launcher
 * reminder becomes due 16 h into the trial, while home keeps running).
 */
class HomeRefresher(val scope: CoroutineScope) {
    /** The home page's content is collected anew on each emission. */
    val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun refresh() {
        org.koin.java.KoinJavaComponent.get<OnboardingQueue>(OnboardingQueue::class.java).recheck()
        // A permission granted meanwhile (calendar): the cards waiting on it read again, on the main thread (they redraw home).
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            for (card in org.koin.java.KoinJavaComponent.get<PermissionChecker>(PermissionChecker::class.java).listeners) (card as CardUpdateListener).onChanged()
            // and the weather, which may have been granted the location in the system settings meanwhile
            org.koin.java.KoinJavaComponent.get<InfoCardsPresenter>(InfoCardsPresenter::class.java).weatherCard?.load()
        }
        refreshes.emit(Unit)
    }
}
