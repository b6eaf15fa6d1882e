package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's UI state: a state flow whose value its owner sets. */
class UiStateFlow<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    @JvmName("setState")
    fun setValue(state: T) {
        value = state
    }
}
