package app.launcher;

/** A task queued on a SerialExecutor: runs the work, then starts the executor's next task. */
public final class ExecuteTask implements Runnable {
    public final int kind;
    public final SerialExecutor executor;
    public final Runnable work;

    public ExecuteTask(int kind, SerialExecutor executor, Runnable work) {
        this.kind = kind;
        this.executor = executor;
        this.work = work;
    }

    @Override
    public void run() {
        try {
            work.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
