package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The feed of recent notifications (AppCoroutine body 25): the stored notifications in [source]
 * that were not yet notified become cards.
 */
class NotificationFeed(@JvmField val context: Context, @JvmField val source: NotificationDao)

/** Takes the feed's cards to the flow that shows them. */
class CardCollector(private val downstream: FlowCollector<List<NotificationCard>>) {
    /** Emits [cards]; the continuation form, as the feed body's state machine calls it. */
    fun emit(cards: List<NotificationCard>, continuation: Continuation<Any?>): Any? =
        (suspend { downstream.emit(cards) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * A stored notification as the feed reads it: its row id, its channel's package and user serial,
 * when it was posted and its flags column.
 */
class StoredNotification(
    @JvmField val id: Long,
    @JvmField val packageName: String,
    @JvmField val user: Long,
    @JvmField val postTime: Long,
    @JvmField val flags: Int,
) {
    /** Whether a card was already shown for it. */
    fun isNotified(): Boolean = (flags and FLAG_NOTIFIED) != 0

    companion object {
        /** The flags bit of a notified notification. */
        const val FLAG_NOTIFIED = 1
    }
}

/** The rows a notification query found, newest first. */
class QueryResult(private val rows: List<StoredNotification>) {
    fun items(): List<StoredNotification> = rows
}

/** One feed card: a stored notification shown under its app's label. */
class NotificationCard(
    @JvmField val context: Context,
    @JvmField val notification: StoredNotification,
    /** The feed's card kind (4: a notification card). */
    @JvmField val kind: Int,
    /** The default-argument mask of the call, kept as given. */
    @JvmField val defaults: Int,
) {
    /** The label of the app that posted it; its package name when the app is gone. */
    val title: CharSequence
        get() = try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(notification.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            notification.packageName
        }
}

object NotificationQueries {
    /**
     * The notifications posted in the last [maxAgeMillis], newest first, at most [limit]; with a
     * [packageName], only that app's. Runs on the IO dispatcher; the continuation form, as the feed
     * body calls it ([defaults] is the default-argument mask of the call; every argument is given).
     */
    @JvmStatic
    fun recent(
        source: NotificationDao,
        maxAgeMillis: Long,
        packageName: String?,
        limit: Int,
        continuation: Continuation<Any?>,
        defaults: Int,
    ): Any? = (suspend {
        withContext(Dispatchers.IO) { query(source, System.currentTimeMillis() - maxAgeMillis, packageName, limit) }
    } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)

    private fun query(source: NotificationDao, since: Long, packageName: String?, limit: Int): QueryResult =
        performBlocking(source.database, true, false) { connection: SQLiteConnection ->
            val sql = "SELECT n.`id`, c.`package_name`, c.`user`, n.`post_time`, n.`flags` " +
                "FROM `Notification` n JOIN `NotificationChannel` c ON n.`channel_internal_id` = c.`internal_id` " +
                "WHERE n.`post_time` >= ?" + (if (packageName != null) " AND c.`package_name` = ?" else "") +
                " ORDER BY n.`post_time` DESC LIMIT ?"
            connection.prepare(sql).use { statement ->
                var index = 1
                statement.bindLong(index++, since)
                if (packageName != null) statement.bindText(index++, packageName)
                statement.bindLong(index, limit.toLong())
                val rows = ArrayList<StoredNotification>()
                while (statement.step()) {
                    rows.add(StoredNotification(statement.getLong(0), statement.getText(1), statement.getLong(2),
                        statement.getLong(3), statement.getLong(4).toInt()))
                }
                QueryResult(rows)
            }
        }
}
