package app.launcher;

import java.util.ArrayDeque;

/**
 * The crash reporter's core: keeps the newest log lines, each stamped with the time since the core
 * started, for the next crash report.
 */
public class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers logging = new Workers();
    public final ArrayDeque<String> logLines = new ArrayDeque<>();

    /** The background workers; log runs the log writes in order. */
    public static final class Workers {
        public final Object log = new LogSink();
    }

    public final synchronized void writeToLog(long elapsed, String message) {
        if (logLines.size() == 64) {
            logLines.removeFirst();
        }
        logLines.addLast(elapsed + " " + message);
    }
}
