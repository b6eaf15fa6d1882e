package app.launcher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The events and health metrics kept in an SQLite database; clock stamps what is written.
 */
public class LocalEventStore implements EventStorage, HealthMetricsStore {
    public final SQLiteOpenHelper helper;
    public final Clock clock;

    public LocalEventStore(SQLiteOpenHelper helper, Clock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs function on the database in one transaction, which a failure rolls back. */
    public Object inTransaction(IndexedFunction function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs work while no other work on the store runs: inside one exclusive transaction, which a
     * failure rolls back. Returns what the work returns.
     */
    public Object post(Source2 work) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = work.run();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
