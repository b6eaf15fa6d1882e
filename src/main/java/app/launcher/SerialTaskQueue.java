package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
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
}
