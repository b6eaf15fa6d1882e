package app.launcher

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the rows with the given ids (kind: 0 apps, 1 shortcuts, 2 widgets); sql holds one
 * placeholder per id, bound in order.
 */
class DeleteStatement(private val kind: Int, private val sql: String, private val ids: List<*>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(sql).use { statement ->
            ids.forEachIndexed { i, id -> statement.bindLong(i + 1, (id as Number).toLong()) }
            statement.step()
        }
    }
}
