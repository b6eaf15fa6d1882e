package app.launcher;

import androidx.room.RoomDatabase;

/** The Feed table, where each home group keeps its items in order (InsertGridsBlock writes them). */
public final class DesktopRepository {
    public final RoomDatabase database;

    public DesktopRepository(RoomDatabase database) {
        this.database = database;
    }
}
