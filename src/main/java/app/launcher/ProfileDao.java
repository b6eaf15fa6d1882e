package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The App table's data access: its queries run on the app's Room database.
 */
public class ProfileDao {
    public final RoomDatabase database;

    public ProfileDao(RoomDatabase database) {
        this.database = database;
    }
}
