package app.launcher;

import android.util.Log;

/**
 * Logs errors the app caught and carried on from.
 */
public class ErrorLogger {
    public static void log(Throwable error) {
        ErrorReporter.report(error);
    }

    public static void logError(Throwable error) {
        ErrorReporter.report(error);
    }

    public static void logError(Throwable error, String message) {
        Log.e("ErrorReporter", message, error);
    }

    public static void logException(Throwable error) {
        ErrorReporter.report(error);
    }
}
