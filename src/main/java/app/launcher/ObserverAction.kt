package app.launcher

import kotlin.coroutines.Continuation

/** Tells [observer]'s theme tracker that the text color changed, so the theme is read again. */
class ObserverAction(val observer: DarkModeObserver, val completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        observer.onTextModeChanged(value)
        return Unit
    }
}
