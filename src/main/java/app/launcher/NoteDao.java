package app.launcher;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class NoteDao {
    public final RoomDatabase database;

    public NoteDao(RoomDatabase database) {
        this.database = database;
    }
}
