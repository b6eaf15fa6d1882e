package app.launcher;

/** The log host of a logging runtime (see GuardedDelegate.logAtLevel). */
public final class LogHostImpl extends LogHost {
    public LogHostImpl(LoggingRuntime owner) {
        super(owner);
    }
}
