package app.launcher

import dralalio.launcher.notification.NotificationListener

/** The notification log and the notifications the listener shows now, as text. */
class NotificationLogDump(val history: List<String>, val listener: NotificationListener) {
    val text: String
        get() = buildString {
            append("Active:\n")
            listener.activeNotifications?.forEach { append(it.packageName).append(' ').append(it.id).append('\n') }
            append("\nHistory:\n")
            history.forEach { append(it).append('\n') }
        }
}
