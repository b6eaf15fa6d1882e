package app.launcher

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/** Runs on the main thread, at once when already there. */
object UiDispatcher : CoroutineDispatcher() {
    val instance: CoroutineDispatcher get() = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        Dispatchers.Main.immediate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        Dispatchers.Main.immediate.dispatch(context, block)
}
