package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class LabelDao {
    public final RoomDatabase database;

    public LabelDao(RoomDatabase database) {
        this.database = database;
    }
}
