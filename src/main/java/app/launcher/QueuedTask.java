package app.launcher;

/**
 * A task waiting in a task queue; the queue runs it on the draining thread.
 */
public interface QueuedTask extends Runnable {
}
