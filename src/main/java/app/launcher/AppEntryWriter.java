package app.launcher;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/**
 * Writes AppEntry rows into the App table; a row whose id is taken replaces the stored one, and id
 * 0 gets a new id.
 */
public final class AppEntryWriter {

    /** Writes one row and returns its row id. */
    public final long query(Database2 db, AppEntry entry) {
        return db.database.insert("App", SQLiteDatabase.CONFLICT_REPLACE, toValues(entry));
    }

    public final void insert(Database2 db, AppEntry entry) {
        query(db, entry);
    }

    public final void insertAll(Database2 db, Collection entries) {
        for (Object entry : entries) {
            query(db, (AppEntry) entry);
        }
    }

    private static ContentValues toValues(AppEntry entry) {
        ContentValues values = new ContentValues();
        if (entry.id != 0) {
            values.put("id", entry.id);
        }
        values.put("package_name", entry.packageName);
        values.put("class_name", entry.className);
        values.put("user", entry.user);
        values.put("flags", entry.flags);
        values.put("version_code", entry.versionCode);
        values.put("install_date", entry.installDate);
        values.put("added_to_db_date", entry.addedToDbDate);
        values.put("last_updated_date", entry.lastUpdatedDate);
        values.put("usage", entry.usage);
        values.put("categories", entry.categories);
        values.put("custom_icon_id", entry.customIconId);
        values.put("icon", entry.icon);
        values.put("label", entry.label);
        values.put("normalized_label", entry.normalizedLabel.toString());
        values.put("section_label", entry.sectionLabel);
        values.put("store_cat", entry.storeCat);
        values.put("rank", entry.rank);
        values.put("icon_color", entry.iconColor);
        return values;
    }
}
