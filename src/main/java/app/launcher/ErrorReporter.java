package app.launcher;

import android.util.Log;

/**
 * Reports errors the app caught and carried on from: they go to logcat; no crash service is reached.
 */
public class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "Non-fatal error", error);
    }

    public static void logThrowable(Throwable error) {
        report(error);
    }

    public static void logException(Throwable error) {
        report(error);
    }

    /** Reports error; message, when given, says what the app was doing. */
    public void reportError(String message, Throwable error) {
        Log.e("ErrorReporter", message == null ? "Non-fatal error" : message, error);
    }

    public void report(String message, Throwable error) {
        reportError(message, error);
    }
}
