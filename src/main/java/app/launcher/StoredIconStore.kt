package app.launcher

import androidx.room.RoomDatabase

/** One app icon as the App table stores it: the row id, the app's label and the icon's bytes. */
class StoredIcon(@JvmField val id: Long, @JvmField val label: String, @JvmField val bytes: ByteArray)

/** The app icons of the App table (AppIconExporter exports them). */
class StoredIconStore(private val database: RoomDatabase) {
    /** Every app's stored icon, by label. */
    fun loadAll(): List<StoredIcon> {
        val icons = ArrayList<StoredIcon>()
        database.query("SELECT id, label, icon FROM App ORDER BY label", null).use { cursor ->
            while (cursor.moveToNext()) {
                icons.add(StoredIcon(cursor.getLong(0), cursor.getString(1), cursor.getBlob(2)))
            }
        }
        return icons
    }
}
