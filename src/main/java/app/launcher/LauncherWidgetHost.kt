package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The home screen's AppWidgetHost; it tells [hostListeners] when the widget providers change. */
class LauncherWidgetHost(
    context: Context,
    val callbacks: WidgetRepository.HostCallbacks,
    val scope: CoroutineScope,
) : WidgetHost(context, HOST_ID) {

    interface Listener {
        fun onProvidersChanged()
    }

    val hostListeners = ArrayList<Listener>()
    var isListening = false
        private set

    override fun startListening() {
        super.startListening()
        isListening = true
    }

    override fun stopListening() {
        super.stopListening()
        isListening = false
    }

    override fun onProvidersChanged() {
        callbacks.onProvidersChanged()
        for (i in hostListeners.size - 1 downTo 0) hostListeners[i].onProvidersChanged()
    }

    companion object {
        const val HOST_ID = 1024
    }
}
