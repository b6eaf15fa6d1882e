package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that background work runs on. */
object WorkDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
