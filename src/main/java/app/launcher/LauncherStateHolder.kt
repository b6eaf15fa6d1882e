package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The launcher's state events, such as apps to launch, for the host to act on. */
class LauncherStateHolder {
    private val eventFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    @JvmField val events: SharedFlow<Any?> = eventFlow

    fun post(event: Any?) {
        eventFlow.tryEmit(event)
    }
}
