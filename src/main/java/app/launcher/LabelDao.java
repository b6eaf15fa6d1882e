package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class LabelDao {
    public final RoomDatabase database;
    /** Writes label rows on a connection of this database. */
    public final LabelRowWriter writer = new LabelRowWriter();
    /** Runs label queries on a connection of this database. */
    public final LabelRowReader reader = new LabelRowReader();

    public LabelDao(RoomDatabase database) {
        this.database = database;
    }
}
