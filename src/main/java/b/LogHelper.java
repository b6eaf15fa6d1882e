package b;

import android.util.Log;

/** Logs that a logger could not record an event; the failure is not passed on. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String tag) {
        Log.w(tag, "Unable to log.");
    }
}
