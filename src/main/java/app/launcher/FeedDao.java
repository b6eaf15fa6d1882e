package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class FeedDao {
    public final RoomDatabase database;
    /** The same database, under the name its readers run queries on. */
    public final RoomDatabase query;
    /** Writes Feed rows on a connection of this database. */
    public final FeedEntryWriter writer = new FeedEntryWriter();

    public FeedDao(RoomDatabase database) {
        this.database = database;
        this.query = database;
    }
}
