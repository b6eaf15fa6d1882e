package app.launcher;

/** The process-wide scheduler of the launcher's background tasks. */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private TaskScheduler() {
    }

    public static TaskScheduler instance() {
        return INSTANCE;
    }
}
