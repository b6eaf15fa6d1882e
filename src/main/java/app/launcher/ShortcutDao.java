package app.launcher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;
import java.util.Locale;

/** The Shortcut table's data access: its queries run on the app's Room database. */
public class ShortcutDao {
    /** The type of the rows that hold shortcuts other apps pinned to home (the type DatabaseQueryDispatcher 3 and 4 read). */
    public static final int TYPE_PINNED = 0;

    public final RoomDatabase database;

    public ShortcutDao(RoomDatabase database) {
        this.database = database;
    }

    /** The shortcuts pinned to home, first to last (DatabaseQueryDispatcher 4: flag 4 first, then by rank). */
    @SuppressWarnings("unchecked")
    public final List<ShortcutEntity> pinnedShortcuts() {
        return (List<ShortcutEntity>) CollectionFactory.performBlocking(database, true, false, new DatabaseQueryDispatcher(4));
    }

    /**
     * Stores a shortcut pinned to home, after the others (the next rank); answers its row id. The
     * label is also its search form (lower case) and its section (first letter).
     */
    public final long insertPinned(String packageName, String shortcutId, long user, String label, byte[] icon, long timeStamp) {
        return insert(TYPE_PINNED, packageName, shortcutId, user, label, icon, 0, timeStamp);
    }

    /** Stores a row of this type after the others of its type (the next rank); answers its row id. */
    public final long insert(int type, String packageName, String shortcutId, long user, String label, byte[] icon, int iconColor, long timeStamp) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        long rank = 0;
        Cursor cursor = db.query("SELECT COALESCE(MAX(rank) + 1, 0) FROM Shortcut WHERE type = ?", new Object[]{type});
        try {
            if (cursor.moveToFirst()) {
                rank = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("user", user);
        values.put("shortcut_id", shortcutId);
        values.put("launch_intents", "");
        values.put("categories", "");
        values.put("label", label);
        values.put("original_label", label);
        values.put("normalized_label", label.toLowerCase(Locale.ROOT));
        values.put("section_label", label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(Locale.ROOT));
        values.put("flags", 0);
        values.put("original_icon", icon);
        values.put("icon", icon);
        values.put("time_stamp", timeStamp);
        values.put("type", type);
        values.put("fallback_app_id", 0);
        values.put("app_id", 0);
        values.put("usage", 0);
        values.put("rank", rank);
        values.put("original_icon_color", 0);
        values.put("icon_color", iconColor);
        return db.insert("Shortcut", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    /**
     * Stores the row as it is (its own rank and icons); answers its row id. The search form (lower
     * case) and the section (first letter) follow from the label where the row has none.
     */
    public final long insert(ShortcutEntity entity) {
        String label = entity.label;
        ContentValues values = new ContentValues();
        values.put("package_name", entity.packageName);
        values.put("class_name", entity.className);
        values.put("user", entity.user);
        values.put("shortcut_id", entity.shortcutId);
        values.put("launch_intents", entity.launchIntents);
        values.put("categories", entity.categories);
        values.put("label", label);
        values.put("original_label", entity.originalLabel);
        values.put("normalized_label", entity.normalizedLabel != null ? entity.normalizedLabel.toString() : label.toLowerCase(Locale.ROOT));
        values.put("section_label", entity.sectionLabel != null ? entity.sectionLabel : label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(Locale.ROOT));
        values.put("flags", entity.flags);
        values.put("original_icon", entity.originalIcon);
        values.put("icon", entity.icon);
        values.put("original_icon_color", entity.originalIconColor);
        values.put("icon_color", entity.iconColor);
        values.put("time_stamp", entity.timestamp);
        values.put("type", entity.type);
        values.put("fallback_app_id", entity.fallbackAppId);
        values.put("app_id", entity.appId);
        values.put("usage", entity.usage);
        values.put("icon_res", entity.iconRes);
        values.put("long_label", entity.longLabel);
        values.put("rank", entity.rank);
        values.put("custom_icon_id", entity.customIconId);
        return database.getOpenHelper().getWritableDatabase().insert("Shortcut", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    /** Removes the shortcut row with this id. */
    public final void delete(long id) {
        database.getOpenHelper().getWritableDatabase().delete("Shortcut", "id = ?", new Object[]{id});
    }
    /** The Shortcut row with this id as its icon is drawn; null when there is none. */
    public final ShortcutData findById(int id) {
        SupportSQLiteDatabase db = database.getOpenHelper().getReadableDatabase();
        Cursor cursor = db.query("SELECT `id`, `type`, `package_name`, `class_name`, `user`, `shortcut_id`, `icon_res`, `launch_intents`, `icon`, `flags`, `icon_color` FROM `Shortcut` WHERE `id` = ?", new Object[]{id});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ShortcutData(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getLong(4),
                    cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.getString(7), cursor.isNull(8) ? null : cursor.getBlob(8),
                    cursor.getInt(9), cursor.getInt(10));
        } finally {
            cursor.close();
        }
    }
}
