package app.launcher;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs delayed tasks on one shared background thread when they fall due.
 */
public final class DelayedScheduler {
    public static final DelayedScheduler INSTANCE = new DelayedScheduler();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DelayedScheduler");
        // A daemon thread, so pending work never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });

    /** now is the caller's current time; the task runs after its own nanoTime. */
    public void schedule(long now, DelayedTask task) {
        executor.schedule(task, Math.max(0L, task.nanoTime - now), TimeUnit.NANOSECONDS);
    }
}
