package app.launcher;

import androidx.room.RoomDatabase;

/** The App table's data access for the usage import: the rows it writes anew. */
public class AppUsageDao {
    public final RoomDatabase database;
    public final AppEntryWriter recordAdapter = new AppEntryWriter();

    public AppUsageDao(RoomDatabase database) {
        this.database = database;
    }
}
