package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** Redraws the home screen's widgets; [awaitIdle] waits until no refresh is running. */
class WidgetRefresher {
    val refreshing = MutableStateFlow(false)
    val refreshes = MutableStateFlow(0)

    fun refresh() {
        refreshing.value = true
        refreshes.value = refreshes.value + 1
        refreshing.value = false
    }

    suspend fun awaitIdle() {
        refreshing.first { !it }
    }
}
