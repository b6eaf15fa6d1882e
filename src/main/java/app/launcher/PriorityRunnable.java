package app.launcher;

import android.os.Process;

/** Runs its task at the given thread priority (NamedThreadFactory mode 0 wraps every task in one). */
public final class PriorityRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        this.task.run();
    }
}
