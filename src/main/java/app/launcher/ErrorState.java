package app.launcher;

/**
 * A failure, with what failed: as a player state it carries the exception; the handler reports
 * it and the payload is what the failure concerns.
 */
public class ErrorState implements PlayerState {
    public final Exception exception;
    public Object handler;
    public Object payload;

    public ErrorState(Exception exception) {
        this.exception = exception;
    }

    protected ErrorState() {
        this(null);
    }
}
