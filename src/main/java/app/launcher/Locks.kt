package app.launcher

import kotlinx.coroutines.sync.Mutex

/** Makes the locks that guard a store while its updates are applied. */
object Locks {
    fun create(): Mutex = Mutex()
}
