package app.launcher

import android.service.notification.StatusBarNotification
import android.widget.TextView
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import kotlin.coroutines.Continuation

/** The notifications held back for the next batch, as the batch list shows them. */
class NotificationBatch(private val listener: NotificationListener?) {
    /** Null until loaded; then also null when notification access is off. */
    var notifications: List<StatusBarNotification>? = null

    /** Reads the notifications the batcher snoozed, not those the user or an app snoozed (at most the list's limit); never suspends. */
    fun load(continuation: Continuation<Any?>): Any? {
        notifications = listener?.snoozedNotifications?.filter { it.key in listener.batchedKeys() }?.take(BatchedNotificationsActivity.DEFAULT_LIMIT)
        return Unit
    }
}

/** Shows a loaded batch in the list's text; a tap on the list runs the click handler. */
class BatchPresenterImpl(private val text: TextView) {
    fun bind(batch: NotificationBatch, clickHandler: Function0<Any?>) {
        text.text = batch.notifications?.joinToString("\n") {
            // one without a title by its text
            it.packageName + ": " + (it.notification.extras.getCharSequence("android.title") ?: it.notification.extras.getCharSequence("android.text"))
        } ?: "Notification access is off"
        text.setOnClickListener { clickHandler() }
    }
}
