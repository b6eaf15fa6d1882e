package app.launcher;

/**
 * Writes the app's diagnostic lines through its log at debug level.
 */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();

    public void log(String message) {
        Log2.logger.logDebug(message);
    }
}
