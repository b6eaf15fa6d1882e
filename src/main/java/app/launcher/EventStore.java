package app.launcher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.functions.Function1;

/**
 * Keeps analytics events in SQLite until they are sent; events older than config.maxAgeMs are
 * purged, and every event dropped is counted per log source and reason in log_event_dropped.
 */
public final class EventStore {
    public final SQLiteOpenHelper helper;
    public final Clock wallClock;
    public final Config config;

    public EventStore(SQLiteOpenHelper helper, Clock wallClock, Config config) {
        this.helper = helper;
        this.wallClock = wallClock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs block on the cursor and closes it, whatever block does. */
    public static Object tryWithCursor(Cursor cursor, Function1 block) {
        try {
            return block.invoke(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped events of logSource for reason (its ordinal when it is an enum). */
    public void recordDropped(long count, Object reason, String logSource) {
        int reasonCode = reason instanceof Enum ? ((Enum) reason).ordinal() : 0;
        SQLiteDatabase database = getDatabase();
        String[] args = {logSource, Integer.toString(reasonCode)};
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        if (exists) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reasonCode});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reasonCode);
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }

    /** The time source the store dates events with. */
    public interface Clock {
        long getTime();
    }

    /** How long events are kept. */
    public static final class Config {
        public final long maxAgeMs;

        public Config(long maxAgeMs) {
            this.maxAgeMs = maxAgeMs;
        }
    }
}
