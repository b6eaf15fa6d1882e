package app.launcher

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the launcher's item changes: their order, group and placement rows, and the App, Shortcut
 * and Widget rows of removed items. Observers hear each save once it is written.
 */
class DataSaver(@JvmField val database: SavedItemDatabase) {
    @JvmField val observers = CopyOnWriteArrayList<(Int, ChangeDetails) -> Unit>()

    fun notifySaved(id: Int, details: ChangeDetails) {
        for (observer in observers) {
            observer(id, details)
        }
    }
}

/** The DAOs a save writes through, all on the app's database. */
class SavedItemDatabase(private val db: RoomDatabase) {
    fun orderDao() = SavedItemDao(db)
    fun groupDao(): GroupDao = GroupDaoImpl(db)
    fun placementDao() = SavedItemDao(db)
    fun appDao() = SavedItemDao(db)
    fun shortcutDao() = SavedItemDao(db)
    fun widgetDao() = SavedItemDao(db)
}

open class SavedItemDao(@JvmField val db: RoomDatabase)

abstract class GroupDao

class GroupDaoImpl(@JvmField val db: RoomDatabase) : GroupDao()

/** One changed item: its row id, its type (0 app, 1 widget, 2 shortcut) and the target it is placed in. */
class SavedItemChange(@JvmField val id: Int, @JvmField val type: Int, private val target: Int) {
    fun targetId() = target
}

/** The changes of one save, by kind, as a [ChangeCollector] gathered them. */
@Suppress("UNCHECKED_CAST")
class ChangeDetails(created: List<*>, updated: List<*>, removed: List<*>, moved: List<*>, metadata: List<*>) {
    @JvmField val created = created as List<SavedItemChange>
    @JvmField val updated = updated as List<SavedItemChange>
    @JvmField val removed = removed as List<SavedItemChange>
    @JvmField val moved = moved as List<SavedItemChange>
    @JvmField val metadata = metadata
}

/** Hands a save its changes: the listener adds them to the collector. */
fun interface SaveListener {
    fun collectChanges(collector: ChangeCollector)
}

/**
 * Writes one save on the dispatcher it runs in: the listener's changes are collected, then the
 * removed items are deleted and the updated ones persisted. Gives the details back.
 */
class SaveChangesTask(
    private val saver: DataSaver,
    private val listener: SaveListener,
    private val collector: ChangeCollector,
    private val holder: MultiRoleHolder,
    private val details: ChangeDetails,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        listener.collectChanges(collector)
        holder.deleteItems(details)
        holder.persistChanges(details)
        return details
    }
}

/** Tells the saver's observers (on the dispatcher it runs in) that save [id] is written. */
class NotifySavedTask(
    private val holder: MultiRoleHolder,
    private val details: ChangeDetails,
    private val id: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.target as DataSaver).notifySaved(id, details)
    }
}

/**
 * Clears an updated item's stale rows, binding the two values as parameters: kind 7 its Order row
 * (item id, item type), kind 1 its Group row (item type, item id), kind 3 its Placement row of one
 * kind (target id, placement kind). The tables are created on first use.
 */
class ItemStatement(private val first: Int, private val second: Int, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, PRIMARY KEY(`item_id`, `item_type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`item_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, PRIMARY KEY(`item_type`, `item_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Placement` (`target_id` INTEGER NOT NULL, `kind` INTEGER NOT NULL, PRIMARY KEY(`target_id`, `kind`))")
        val sql = when (kind) {
            7 -> "DELETE FROM `Order` WHERE `item_id` = ? AND `item_type` = ?"
            1 -> "DELETE FROM `Group` WHERE `item_type` = ? AND `item_id` = ?"
            3 -> "DELETE FROM `Placement` WHERE `target_id` = ? AND `kind` = ?"
            else -> throw IllegalArgumentException("No item statement $kind")
        }
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, first.toLong())
            statement.bindLong(2, second.toLong())
            statement.step()
        }
    }
}
