package app.launcher;

import androidx.room.RoomDatabase;

/** The database that holds the Shortcut table, as the shortcut sync reads and writes it. */
public final class ShortcutDatabase {
    public final RoomDatabase db;

    public ShortcutDatabase(RoomDatabase db) {
        this.db = db;
    }
}
