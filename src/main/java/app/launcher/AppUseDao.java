package app.launcher;

import androidx.room.RoomDatabase;

/**
 * A data access object of the app's Room database; its queries run on that database.
 */
public class AppUseDao {
    public final RoomDatabase database;

    public AppUseDao(RoomDatabase database) {
        this.database = database;
    }
}
