package app.launcher;

/** The player's state when the video source could not be read. */
public final class ErrorState2 implements PlayerState {
    public final Exception exception;

    public ErrorState2(Exception exception) {
        this.exception = exception;
    }
}
