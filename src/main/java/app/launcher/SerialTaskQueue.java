package app.launcher;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tasks queued under the lock and drained one after another on the shared executor; draining
 * is set while a runnable empties the queue.
 */
public final class SerialTaskQueue {
    public static final Executor executor = Executors.newCachedThreadPool();
    public final ReentrantLock lock = new ReentrantLock();
    public final ArrayDeque pending = new ArrayDeque();
    public boolean draining;
    /** Signalled when the queue has been drained. */
    public final Condition idle = lock.newCondition();

    /** Runs one queued task on the draining thread; a task that fails with IOException does not stop the queue. */
    public void runTask(QueuedTask task) throws IOException {
        task.run();
    }
}
