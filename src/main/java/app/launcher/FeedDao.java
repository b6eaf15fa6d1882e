package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class FeedDao {
    public final RoomDatabase database;

    public FeedDao(RoomDatabase database) {
        this.database = database;
    }
}
