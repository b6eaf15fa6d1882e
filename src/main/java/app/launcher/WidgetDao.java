package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

/** The widget table's data access: its queries run on the app's Room database. */
public class WidgetDao {
    public final RoomDatabase database;

    public WidgetDao(RoomDatabase database) {
        this.database = database;
    }

    /** Sets or clears the popup flag (bit 128 of flags) of the widget row with this id. */
    public final void updatePopupFlag(long id, boolean isPopup) {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE Widget SET flags = CASE WHEN ? THEN flags | 128 ELSE flags & ~128 END WHERE id = ?");
            try {
                statement.bindLong(1, isPopup ? 1L : 0L);
                statement.bindLong(2, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
