package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Helpers for state stores. */
object StoreUtils {
    /** Replaces the store's state with transform applied to it, atomically. */
    @JvmStatic
    fun update(store: MutableStateFlow<Any?>, transform: (Any?) -> Any?) {
        store.update(transform)
    }
}
