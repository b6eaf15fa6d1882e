package app.launcher;

/** The cause recorded when a future fails to finish; carries no stack trace. */
public final class FailureCause extends Throwable {
    public final int kind;

    public FailureCause(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
