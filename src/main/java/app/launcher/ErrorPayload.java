package app.launcher;

/** An error that a click reports. */
public final class ErrorPayload implements ListItem {
    public final Throwable error;

    public ErrorPayload(Throwable error) {
        this.error = error;
    }
}
