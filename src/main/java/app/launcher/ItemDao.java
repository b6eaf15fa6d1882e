package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** The launcher's items (App rows): their queries run on the app's Room database. */
public class ItemDao {
    public final RoomDatabase database;

    /** Writes App rows (ActionDispatcher2 26, 27). */
    public final AppEntryWriter insertAdapter = new AppEntryWriter();

    public ItemDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every item, in row order. */
    public final List<ItemEntity> getAll() {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `id`, `flags` FROM `App`");
            try {
                ArrayList<ItemEntity> items = new ArrayList<>();
                while (statement.step()) {
                    items.add(new ItemEntity(statement.getLong(0), (int) statement.getLong(1)));
                }
                return items;
            } finally {
                statement.close();
            }
        });
    }

    /** Every item (AppCoroutine 14 compares the requested items with these). */
    public final List<ItemEntity> loadAll() {
        return getAll();
    }
}
