package app.launcher;

import android.util.Log;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * One destination of the app's log; this base writes to logcat. A tag set on the calling thread
 * names the entries that this logger writes from it.
 */
public class Logger {
    public final ThreadLocal<String> tag = new ThreadLocal<>();

    public void logVerbose(String text, Object... args) {
        write(Log.VERBOSE, null, text, args);
    }

    public void logDebug(String text, Object... args) {
        write(Log.DEBUG, null, text, args);
    }

    public void logInfo(String text, Object... args) {
        write(Log.INFO, null, text, args);
    }

    public void logWarning(String text, Object... args) {
        write(Log.WARN, null, text, args);
    }

    public void logError(Exception exception, String text, Object... args) {
        write(Log.ERROR, exception, text, args);
    }

    public void reportError(ServerConnectionException exception) {
        write(Log.ERROR, exception, null);
    }

    public void failAssertion(String assertionClass, int assertionId, String text) {
        throw new AssertionError(assertionClass + " #" + assertionId + ": " + text);
    }

    private void write(int priority, Throwable error, String text, Object... args) {
        String message = text == null ? "" : args.length == 0 ? text : String.format(text, args);
        if (error != null) {
            message = message.isEmpty() ? Log.getStackTraceString(error) : message + '\n' + Log.getStackTraceString(error);
        }
        String name = tag.get();
        Log.println(priority, name != null ? name : "Launcher", message);
    }
}
