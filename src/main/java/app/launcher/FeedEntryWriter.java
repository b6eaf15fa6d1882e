package app.launcher;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/** Writes FeedEntry rows into the Feed table; a row with the same (id, type, item_index) is replaced. */
public final class FeedEntryWriter {

    public final long query(Database2 db, FeedEntry entry) {
        ContentValues values = new ContentValues();
        bind(values, entry);
        return db.database.insert("Feed", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /** The Feed row's columns of entry (also EntryDao's insert adapter). */
    static void bind(ContentValues values, FeedEntry entry) {
        values.put("id", entry.id);
        values.put("type", entry.type);
        values.put("item_index", entry.itemIndex);
        values.put("upload_timestamp", entry.uploadTimestamp);
        values.put("flags", entry.flags);
        values.put("item_id", entry.item.id);
        values.put("item_type", entry.item.type);
    }

    public final void insertAll(Database2 db, Collection entries) {
        for (Object entry : entries) {
            query(db, (FeedEntry) entry);
        }
    }
}
