package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app runs its work on, as one object the container hands out. */
object AppDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    val instance: AppDispatchers get() = this

    val default: CoroutineDispatcher get() = DEFAULT
}
