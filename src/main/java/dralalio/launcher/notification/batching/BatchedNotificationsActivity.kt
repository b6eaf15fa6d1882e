package dralalio.launcher.notification.batching

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import dralalio.launcher.notification.NotificationListener

/** Lists the notifications held back for the next batch. */
class BatchedNotificationsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        val listener = NotificationListener.current()
        text.text = listener?.activeNotifications?.joinToString("\n") { it.packageName + ": " + it.notification.extras.getCharSequence("android.title") }
            ?: "Notification access is off"
        val scroll = ScrollView(this)
        scroll.addView(text)
        setContentView(scroll)
    }
}
