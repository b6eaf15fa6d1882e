package app.launcher

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import dralalio.launcher.theming.theming_ng.AppliedThemeRepositoryException
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


/** The ThemeLogRecord table's data access: when each theme was applied. */
class ThemeDao(@JvmField val database: RoomDatabase) {

    /** Writes ThemeLogRecord rows on a connection; entity id 0 gets a new id. */
    @JvmField val insertAdapter = object : InsertAdapter<SizeRow>("ThemeLogRecord") {
        override fun bind(values: ContentValues, row: SizeRow) {
            if (row.entityId != 0) values.put("entity_id", row.entityId)
            values.put("theme_id", row.themeId)
            values.put("applied_on", row.appliedOn)
        }
    }

    /** The last time one theme was applied. */
    class LastApplied(@JvmField val themeId: String, @JvmField val lastAppliedOn: Long)

    fun findSizesByIds(ids: List<String>): List<LastApplied> {
        val sql = "SELECT `theme_id`, MAX(`applied_on`) FROM `ThemeLogRecord` WHERE `theme_id` IN (" +
            ids.joinToString(",") { "?" } + ") GROUP BY `theme_id`"
        return performBlocking(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                ids.forEachIndexed { i, id -> statement.bindText(i + 1, id) }
                readLastApplied(statement)
            }
        }
    }

    fun queryAllThemes(): List<LastApplied> =
        performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT `theme_id`, MAX(`applied_on`) FROM `ThemeLogRecord` GROUP BY `theme_id`")
                .use { readLastApplied(it) }
        }

    fun queryLatestThemeLog(): SizeRow? =
        performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT `entity_id`, `applied_on`, `theme_id` FROM `ThemeLogRecord` ORDER BY `applied_on` DESC LIMIT 1")
                .use { if (it.step()) SizeRow(it.getLong(0).toInt(), it.getLong(1), it.getText(2)) else null }
        }

    fun insertSizeRow(row: SizeRow) {
        performBlocking(database, false, true) { connection ->
            connection.prepare("INSERT INTO `ThemeLogRecord` (`theme_id`, `applied_on`) VALUES (?, ?)").use {
                it.bindText(1, row.themeId)
                it.bindLong(2, row.appliedOn)
                it.step()
            }
        }
    }

    private fun readLastApplied(statement: SQLiteStatement): List<LastApplied> {
        val result = ArrayList<LastApplied>()
        while (statement.step()) result.add(LastApplied(statement.getText(0), statement.getLong(1)))
        return result
    }
}

/** Runs [block] in a write transaction of this database, off the main thread (callers may be on it). */
suspend inline fun <T> RoomDatabase.runWrite(crossinline block: () -> T): T = withContext(Dispatchers.IO) { runInTransaction(Callable { block() }) }

/** Runs [block]'s reads in one transaction, so they see one state of the database, off the main thread. */
suspend inline fun <T> RoomDatabase.runRead(crossinline block: () -> T): T = withContext(Dispatchers.IO) { runInTransaction(Callable { block() }) }

/** Maps a failure's exception, leaving a success as it is. */
inline fun <T> Result<T>.mapError(transform: (Throwable) -> Throwable): Result<T> =
    exceptionOrNull()?.let { Result.failure(transform(it)) } ?: this

/** Wraps a failure of the applied-theme log as the repository's own exception. */
fun toRepositoryException(error: Throwable): AppliedThemeRepositoryException = when (error) {
    is AppliedThemeRepositoryException -> error
    is SQLiteException -> AppliedThemeRepositoryException.DatabaseError(error)
    else -> AppliedThemeRepositoryException.Unknown(error.message, error)
}
