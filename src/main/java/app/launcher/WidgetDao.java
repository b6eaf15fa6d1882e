package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.UserManager;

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

    /** Sets the app widget id of the widget row with this id (its provider bound anew). */
    public final void updateWidgetId(long id, int widgetId) {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE Widget SET widget_id = ? WHERE id = ?");
            try {
                statement.bindLong(1, widgetId);
                statement.bindLong(2, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Stores a new widget row for item (its provider, user serial, app widget id, popup bit 128 of
     * flags, the provider's label) and gives the item with its row id. Width, height and
     * alignment 0 (the provider's own size, default alignment); section label = the label's first
     * letter.
     */
    public final WidgetItem insert(Context context, AppWidgetProviderInfo info, WidgetItem item) {
        long user = ((UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(item.providerRef.user);
        CharSequence loaded = info.loadLabel(context.getPackageManager());
        String label = loaded != null ? loaded.toString() : item.providerRef.component.getClassName();
        long id = DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("INSERT INTO Widget (package_name, class_name, user, time_stamp, widget_id, label, normalized_label, section_label, width, height, flags, alignment) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?, 0)");
            try {
                statement.bindText(1, item.providerRef.component.getPackageName());
                statement.bindText(2, item.providerRef.component.getClassName());
                statement.bindLong(3, user);
                statement.bindLong(4, System.currentTimeMillis());
                statement.bindLong(5, item.widgetId);
                statement.bindText(6, label);
                statement.bindText(7, label.toLowerCase());
                statement.bindText(8, label.isEmpty() ? "" : label.substring(0, 1).toUpperCase());
                statement.bindLong(9, item.isPopupItem ? 128L : 0L);
                statement.step();
            } finally {
                statement.close();
            }
            SQLiteStatement last = connection.prepare("SELECT last_insert_rowid()");
            try {
                last.step();
                return last.getLong(0);
            } finally {
                last.close();
            }
        });
        return new WidgetItem(item.providerRef, item.widgetId, item.isPopupItem, id, -1);
    }

    /** Deletes the widget row with this id. */
    public final void delete(long id) {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Widget WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
