package app.launcher;

import androidx.room.RoomDatabase;

/**
 * A data access object of the app's Room database; its queries run on that database.
 */
public class SettingsDao {
    public final RoomDatabase database;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
    }
}
