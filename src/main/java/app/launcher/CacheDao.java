package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The Shortcut table's data access: its queries run on the app's Room database.
 */
public class CacheDao {
    public final RoomDatabase database;

    public CacheDao(RoomDatabase database) {
        this.database = database;
    }
}
