package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class BookmarkDao {
    public final RoomDatabase database;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
    }
}
