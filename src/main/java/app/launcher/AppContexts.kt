package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The coroutine contexts of the app's background work. */
object AppContexts {
    /** A supervisor job on the default dispatcher: one failed task doesn't cancel the others. */
    fun createContext(): CoroutineContext = SupervisorJob() + Dispatchers.Default
}

/** The context with the element added, or put in place of one with the same key. */
fun CoroutineContext.withKey(element: CoroutineContext.Element): CoroutineContext = this + element
