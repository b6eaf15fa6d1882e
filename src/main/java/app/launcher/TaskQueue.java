/*
 * Dispatcher base holding a packed pending count that triggers shutdown, plus a lazily created
 * deque of tasks that runNext runs one at a time on the calling thread. Subclasses supply the
 * worker thread, the clock and the shutdown action.
 */
package app.launcher;

public abstract class TaskQueue extends LimitableDispatcher {
    public static final int STATE_IDLE = 0;

    public
    boolean shutdownRequested;
    public
    long pendingCount;
    public
    TaskDeque queue;

    public abstract Thread getWorkerThread();
    public abstract long nanoTime();
    public abstract void shutdown();

    @Override
    public final LimitableDispatcher setMode(int style) {
        // Only validates style and returns this queue unchanged.
        ViewTreeOwners.checkValue(style);
        return this;
    }

    public void scheduleAt(long time, DelayedTask task) {
        DelayedScheduler.INSTANCE.schedule(time, task);
    }

    /**
     * pendingCount packs two counters: the low part counts by 1, the high part by 2^32. A low-part
     * acquire also sets shutdownRequested. Example: acquire(false) gives 1, acquire(true) gives
     * 4294967297, release(true) gives 1, and release(false) reaches 0 and calls shutdown.
     */
    public final void acquire(boolean highPart) {
        long delta = 1;
        if(highPart) {
            delta = 0x100000000L;
        }

        this.pendingCount += delta;
        if(!highPart) {
            this.shutdownRequested = true;
        }
    }

    public final void release(boolean highPart) {
        long delta = 1;
        if(highPart) {
            delta = 0x100000000L;
        }

        this.pendingCount -= delta;
        // Shutdown needs both a count at or below zero and a request, so releases alone never
        // trigger it.
        if(this.pendingCount <= 0 && this.shutdownRequested) {
            this.shutdown();
        }
    }

    public final void enqueue(QueuedTask task) {
        TaskDeque current = this.queue;

        // The deque is created on first enqueue, so a queue never given a task has none.
        if(current == null) {
            current = new TaskDeque();
            this.queue = current;
        }

        current.addLast(task);
    }

    public final boolean runNext() {
        boolean ran;

        TaskDeque current = this.queue;

        if(current == null) {
            ran = false;
        }
        else {
            // Takes the oldest task and runs it on the caller's thread; returns false when nothing
            // is queued.
            QueuedTask task = (QueuedTask)(current.isEmpty() ? null : current.removeFirst());
            if(task != null) {
                task.run();
                ran = true;
            }
            else {
                ran = false;
            }
        }

        return ran;
    }

    /** Hands task to this queue's worker. */
    public final void submit(Runnable task) {
        // Dispatches with the empty coroutine context.
        dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
    }
}
