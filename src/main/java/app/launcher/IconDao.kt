package app.launcher

import androidx.room.RoomDatabase

/** The app icons of the App table: each app's label with its icon as the table stores it. */
class IconDao(@JvmField val database: RoomDatabase) {
    fun getAppIcons(): List<Pair<String, ByteArray>> {
        val icons = ArrayList<Pair<String, ByteArray>>()
        database.query("SELECT label, icon FROM App ORDER BY label", null).use { cursor ->
            while (cursor.moveToNext()) {
                icons.add(cursor.getString(0) to cursor.getBlob(1))
            }
        }
        return icons
    }
}
