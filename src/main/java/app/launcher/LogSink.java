package app.launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs log writes one after another on a background thread.
 */
public final class LogSink {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void write(Runnable entry) {
        executor.execute(entry);
    }
}
