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
     * The suspending form of a run (SuspendResumeContinuation re-enters it): tasks run at once in
     * run(), so nothing is pending and the call completes with Unit.
     */
    public Object execute(kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
