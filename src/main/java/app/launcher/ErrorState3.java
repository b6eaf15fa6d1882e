package app.launcher;

/** The player's state when the video could not be rendered. */
public final class ErrorState3 implements PlayerState {
    public final Exception exception;

    public ErrorState3(Exception exception) {
        this.exception = exception;
    }
}
