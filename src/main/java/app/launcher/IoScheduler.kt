package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared scheduler of blocking work; its dispatcher is Dispatchers.IO. */
object IoScheduler {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
