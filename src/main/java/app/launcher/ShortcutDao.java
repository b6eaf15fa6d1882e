package app.launcher;

import androidx.room.RoomDatabase;

/** The Shortcut table's data access: its queries run on the app's Room database. */
public class ShortcutDao {
    public final RoomDatabase database;

    public ShortcutDao(RoomDatabase database) {
        this.database = database;
    }
}
