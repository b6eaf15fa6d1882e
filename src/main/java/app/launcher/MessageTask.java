package app.launcher;

/**
 * A posted delivery, chosen by kind. 29: a shell job's result (the exit code in an IndexHolder)
 * goes to the job's result handler on the job's executor.
 */
public final class MessageTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public MessageTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 29:
                ((ResultSink) ((ShellProcess) this.target).resultHandler.target).deliverResult((IndexHolder) this.value);
                return;
            default:
                throw new IllegalStateException("MessageTask kind " + this.kind + " has no body");
        }
    }
}
