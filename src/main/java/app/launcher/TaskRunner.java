package app.launcher;

/**
 * Runs the launcher's short tasks: a task handed to run() runs at once on the calling thread.
 */
public class TaskRunner {
    public void run(Runnable task) {
        task.run();
    }

    /**
     * Runs the owner's task with the argument (force: run even when its result is known). extra
     * and defaults are the callers' defaulted arguments (extra unused when null).
     */
    public static Object execute(TaskOwner owner, TaskArgument argument, boolean force, Object extra, int defaults) {
        return owner.run(argument, force);
    }

    /**
     * Prepares a seekable (controllable) transition of the container's views for the given
     * transition object, as a fragment transition controller; null when none can be prepared, and
     * the caller then marks the transition skipped. The fragment library of this build (1.3.6) has
     * no seekable transitions, so no controller is ever prepared.
     */
    public Object prepare(android.view.ViewGroup container, Object transition) {
        return null;
    }
}
