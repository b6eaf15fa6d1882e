package app.launcher;

import android.util.Log;

/** Records a non-fatal exception with the crash reporter's core; this app keeps it in its log. */
public final class RecordExceptionTask implements Runnable {
    public final CrashReporterCore core;
    public final Throwable throwable;

    public RecordExceptionTask(CrashReporterCore core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        Log.w("CrashReporter", "non-fatal exception", this.throwable);
    }
}
