package app.launcher;

import android.util.Log;

/** Writes messages at one log level under one tag, when that level is loggable; arguments follow the message. */
public final class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void logMessage(String message) {
        write(message);
    }

    public void logWithArg(String message, Object arg) {
        write(message + ": " + arg);
    }

    public void logWithTwoArgs(String message, Object arg1, Object arg2) {
        write(message + ": " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        write(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }

    private void write(String text) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, text);
        }
    }
}
