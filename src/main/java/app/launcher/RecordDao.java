package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The Activity table's data access: writes its records (ActionDispatcher2 4). */
public class RecordDao {
    public final RoomDatabase database;
    /** Writes Activity rows; a record with the same start time and type replaces the stored one. */
    public final InsertAdapter<Record> insertAdapter = new InsertAdapter<Record>("Activity") {
        @Override
        protected void bind(ContentValues values, Record record) {
            values.put("type", record.type);
            values.put("start_time", record.startTime);
            values.put("duration", record.duration);
            values.put("time_zone_offset", record.timeZoneOffset);
            values.put("flags", record.flags);
        }
    };

    public RecordDao(RoomDatabase database) {
        this.database = database;
    }
}
