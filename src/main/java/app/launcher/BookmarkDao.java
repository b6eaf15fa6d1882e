package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class BookmarkDao {
    public final RoomDatabase database;
    /** The same database, under the name the theme store runs its statements on. */
    public final RoomDatabase dispatcher;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
        this.dispatcher = database;
    }
}
