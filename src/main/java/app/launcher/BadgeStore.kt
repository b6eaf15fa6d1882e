package app.launcher

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

import android.content.Context

/** The notification badges shown on app icons. */
class BadgeStore(val context: Context) {
    /** Writes stored icon choices (CustomIcon rows) on a connection of the database. */
    @JvmField val writer = CustomIconWriter()

    companion object {
        /** Runs [query] on [store], the launcher's database, and gives its result. */
        @JvmStatic
        fun get(store: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, query: (SQLiteConnection) -> Any?): Any? =
            performBlocking(store, isReadOnly, inTransaction, query)
    }
}
