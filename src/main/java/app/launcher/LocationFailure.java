package app.launcher;

/** A failed location request: the waiting coroutine resumes with its exception. */
public final class LocationFailure {
    public final Throwable exception;

    public LocationFailure(Throwable exception) {
        this.exception = exception;
    }
}
