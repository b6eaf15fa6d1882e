package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Refreshes the home page's content, in [scope], each time the home page is shown again. */
class HomeRefresher(val scope: CoroutineScope) {
    /** The home page's content is collected anew on each emission. */
    val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun refresh() {
        refreshes.emit(Unit)
    }
}
