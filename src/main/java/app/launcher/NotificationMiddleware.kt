package app.launcher

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat

/** A notification to post once per key, after asking for the permission to post (body 6). */
class NotificationMiddleware(@JvmField val listener: OnceNotifier, @JvmField val event: Notification, @JvmField val key: String) {
    /** Posts each key's notification only the first time; without the permission nothing is posted. */
    class OnceNotifier(private val context: Context, private val preferences: SharedPreferences) {
        fun notifyOnce(event: Notification, key: String) {
            val flag = "dralalio.launcher.key.NOTIFIED_$key"
            val manager = NotificationManagerCompat.from(context)
            if (preferences.getBoolean(flag, false) || !manager.areNotificationsEnabled()) return
            try {
                manager.notify(key, 0, event)
            } catch (e: SecurityException) {
                return
            }
            preferences.edit().putBoolean(flag, true).apply()
        }
    }
}
