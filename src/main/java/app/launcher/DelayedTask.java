package app.launcher;

/**
 * A queued task that is due at nanoTime (System.nanoTime scale); a task queue hands it to
 * DelayedScheduler when it can't wait for it itself.
 */
public abstract class DelayedTask implements QueuedTask {
    public long nanoTime;
}
