package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's work runs on, in one place so they can be swapped together. */
class CoroutineDispatchers @JvmOverloads constructor(
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main,
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val default: CoroutineDispatcher = Dispatchers.Default,
)
