package app.launcher

import kotlin.coroutines.Continuation

/** Loads off the main thread: a calendar view model's events (kind 9) or a feed page's entries (kind 13). */
class BackgroundLoad(
    private val owner: Any,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = when (kind) {
        9 -> (owner as CalendarEventsViewModel).loadEvents()
        else -> (owner as FeedPage).loadEntries()
    }
}
