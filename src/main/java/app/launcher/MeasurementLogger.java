package app.launcher;

import android.util.Log;

/** The log of the in-app event recording, one channel per priority. */
public final class MeasurementLogger {
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel warnLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);

    /** Writes messages at one priority to the system log. */
    public static final class Channel {
        private static final String TAG = "Measurement";
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        /** The message followed by the value. */
        public void logValue(String message, Object value) {
            Log.println(priority, TAG, message + ": " + value);
        }
    }
}
