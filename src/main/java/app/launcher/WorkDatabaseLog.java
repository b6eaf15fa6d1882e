package app.launcher;

import android.util.Log;

/** The log that the work database's move writes to; getInstance gives the shared one. */
public final class WorkDatabaseLog {
    private static final WorkDatabaseLog INSTANCE = new WorkDatabaseLog();

    public static WorkDatabaseLog getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
