package app.launcher;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/** Writes BadgeEntry rows (stored icon choices) into the CustomIcon table; id 0 gets a new id. */
public final class CustomIconWriter {

    /** Writes one row and returns its row id. */
    public final long query(Database2 db, BadgeEntry entry) {
        ContentValues values = new ContentValues();
        if (entry.id != 0) {
            values.put("id", entry.id);
        }
        values.put("icon_resource_name", entry.label);
        values.put("icon_package_name", entry.packageName);
        values.put("icon_class_name", entry.className);
        values.put("source_ippn", entry.user);
        values.put("launcher_ippn", entry.flags);
        values.put("flags", entry.options);
        values.put("timestamp", entry.value);
        values.put("item_id", ((Number) entry.key.first).intValue());
        values.put("item_type", ((Number) entry.key.second).intValue());
        return db.database.insert("CustomIcon", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public final void insertAll(Database2 db, Collection entries) {
        for (Object entry : entries) {
            query(db, (BadgeEntry) entry);
        }
    }
}
