package app.launcher;

/** Runs a task with an argument (LauncherTaskLambda2 21, through TaskRunner.execute). */
public interface TaskOwner {
    /** Runs the task; force runs it even when its result is already known. */
    Object run(TaskArgument argument, boolean force);
}
