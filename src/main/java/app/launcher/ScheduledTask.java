package app.launcher;

/** Work scheduled to run later: what runs, and the handle of its pending run, if any. */
public final class ScheduledTask {
    public final Object runnable;
    public Object pending;

    public ScheduledTask(Object runnable) {
        this.runnable = runnable;
    }
}
