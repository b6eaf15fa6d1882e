package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class ThumbnailDao {
    public final RoomDatabase database;

    public ThumbnailDao(RoomDatabase database) {
        this.database = database;
    }
}
