package app.launcher;

import androidx.room.RoomDatabase;

/**
 * A data access object of the app's Room database; its queries run on that database.
 */
public class CoverDao {
    public final RoomDatabase database;

    public CoverDao(RoomDatabase database) {
        this.database = database;
    }
}
