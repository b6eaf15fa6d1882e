package app.launcher;

/** What a lifecycle task works on: told when the task is done, and finished by it. */
public interface TaskTarget {
    void onTaskFinished(LifecycleTask task);

    void finish();
}
