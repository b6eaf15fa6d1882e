package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class AppDao {
    public final RoomDatabase database;

    public AppDao(RoomDatabase database) {
        this.database = database;
    }
}
