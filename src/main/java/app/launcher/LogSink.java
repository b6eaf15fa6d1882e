package app.launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs log writes one after another on a background thread.
 */
public final class LogSink {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LogSink");
        // A daemon thread, so pending work never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });

    public void write(Runnable entry) {
        executor.execute(entry);
    }
}
