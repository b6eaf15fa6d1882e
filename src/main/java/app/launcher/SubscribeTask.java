package app.launcher;

/**
 * Work handed to an executor. Kind 10: a SerialExecutor's task, which runs the work and then
 * starts the executor's next task.
 */
public final class SubscribeTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public SubscribeTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                try {
                    ((Runnable) target).run();
                } finally {
                    ((SerialExecutor) owner).scheduleNext();
                }
                return;
            default:
                throw new IllegalStateException("unknown task kind " + kind);
        }
    }
}
