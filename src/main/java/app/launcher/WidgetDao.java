package app.launcher;

import androidx.room.RoomDatabase;

/** The widget table's data access: its queries run on the app's Room database. */
public class WidgetDao {
    public final RoomDatabase database;

    public WidgetDao(RoomDatabase database) {
        this.database = database;
    }
}
