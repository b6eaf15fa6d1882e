package app.launcher

import androidx.sqlite.SQLiteConnection
import dralalio.launcher.notification.NotificationCategory

/**
 * Looks up the stored record of a live notification (its post time, key hash, package and user
 * serial) with its channel; null when none is stored. The values are bound as SQL parameters.
 */
class NotificationLoader(
    private val postTime: Long,
    private val keyHash: Int,
    private val packageName: String,
    private val userSerial: Long,
    private val dao: SaveSlotDao,
) : (SQLiteConnection) -> NotificationWithChannel? {
    override fun invoke(connection: SQLiteConnection): NotificationWithChannel? {
        val sql = "SELECT n.`id`, n.`category`, n.`removal_reason`, n.`flags`, n.`importance`, n.`reference_time`, " +
            "c.`internal_id`, c.`user`, c.`package_name`, c.`channel_id`, c.`parent_channel_id`, c.`channel_name` " +
            "FROM `Notification` n JOIN `NotificationChannel` c ON n.`channel_internal_id` = c.`internal_id` " +
            "WHERE n.`post_time` = ? AND n.`key_hash` = ? AND c.`package_name` = ? AND c.`user` = ? LIMIT 1"
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, postTime)
            statement.bindLong(2, keyHash.toLong())
            statement.bindText(3, packageName)
            statement.bindLong(4, userSerial)
            if (!statement.step()) return null
            val category = statement.getLong(1).toInt()
            val entry = NotificationEntry(
                statement.getLong(0).toInt(),
                NotificationCategory.entries.firstOrNull { it.asInt == category } ?: NotificationCategory.NONE,
                statement.getLong(2).toInt(),
                statement.getLong(3).toInt(),
                // 2 is IMPORTANCE_LOW: such notifications make no sound.
                statement.getLong(4) <= 2,
                statement.getLong(5),
            )
            val channel = ProfileItem(
                statement.getLong(6), statement.getLong(7), statement.getText(8), statement.getText(9),
                if (statement.isNull(10)) null else statement.getText(10),
                if (statement.isNull(11)) null else statement.getText(11),
            )
            return NotificationWithChannel(entry, channel)
        }
    }
}
