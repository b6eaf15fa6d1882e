package app.launcher;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** The Activity table's data access: its handler writes one ActivityEntity row on a connection. */
public final class EntryHandler {
    public final Writer handler = new Writer();

    /** Writes Activity rows; a row with the same (start_time, type) replaces the stored one. */
    public static final class Writer {
        public final void onEntry(Database2 db, ActivityEntity entity) {
            ContentValues values = new ContentValues();
            values.put("type", entity.type);
            values.put("start_time", entity.startTimeMillis);
            values.put("duration", entity.durationMillis);
            values.put("time_zone_offset", entity.timeZoneOffsetMillis);
            values.put("flags", entity.flags);
            db.database.insert("Activity", SQLiteDatabase.CONFLICT_REPLACE, values);
        }
    }
}
