package app.launcher

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/** Debug helpers of the notifications: test posts and the log of received notifications. */
class NotificationDebugTools(val context: Context, dialogHost: DialogScope) {
    /** Where the log of received notifications is shown. */
    class NotificationLog(val context: Context, val config: Config, val dialogHost: DialogScope)

    class Config {
        val history = ArrayList<String>()
    }

    val notificationLog = NotificationLog(context, Config(), dialogHost)

    fun postTestNotifications(source: NotificationSource) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel("debug", "Debug", NotificationManager.IMPORTANCE_DEFAULT))
        source.samples.forEachIndexed { index, (title, text) ->
            val notification = NotificationCompat.Builder(context, "debug")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .build()
            manager.notify(index + 1, notification)
        }
    }
}
