package app.launcher;

/**
 * One write to the crash log; kind 0 appends message at elapsed milliseconds.
 */
public final class LogEntry implements Runnable {
    public final CrashlyticsCore core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public LogEntry(CrashlyticsCore core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            core.writeToLog(elapsed, message);
        }
    }
}
