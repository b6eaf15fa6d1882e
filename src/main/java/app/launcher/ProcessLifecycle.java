package app.launcher;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The whole app's lifecycle, counted over its activities: it pauses and stops (a little after the
 * last activity does, TaskRunnable case 7) only when no activity is resumed or started.
 */
public final class ProcessLifecycle {
    public final LifecycleRegistry registry;
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public ProcessLifecycle(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
