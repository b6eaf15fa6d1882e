package app.launcher;

/**
 * Runs the launcher's short tasks: a task handed to run() runs at once on the calling thread.
 */
public class TaskRunner {
    public void run(Runnable task) {
        task.run();
    }
}
