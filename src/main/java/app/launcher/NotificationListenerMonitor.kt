package app.launcher

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import dralalio.launcher.notification.NotificationListener

/**
 * Checks that the notification listener gets connected; if it does not, it asks the system to
 * rebind it, and [registry]'s registrations are told when it stays broken.
 */
class NotificationListenerMonitor(val context: Context) {
    class Registry {
        val entries = ArrayList<ListenerRegistration>()
    }

    val registry = Registry()
    var checkFinished = false

    fun isListenerConnected(): Boolean = NotificationListener.current() != null

    companion object {
        @JvmStatic
        fun rebindListener(monitor: NotificationListenerMonitor) {
            NotificationListenerService.requestRebind(ComponentName(monitor.context, NotificationListener::class.java))
        }
    }
}
