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
        text.text = listener?.activeNotifications?.take(DEFAULT_LIMIT)?.joinToString("\n") { it.packageName + ": " + it.notification.extras.getCharSequence("android.title") }
            ?: "Notification access is off"
        val scroll = ScrollView(this)
        scroll.addView(text)
        setContentView(scroll)
    }

    companion object {
        /** How many batched notifications the list shows at most. */
        const val DEFAULT_LIMIT = 50
    }
}
