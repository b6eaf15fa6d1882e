package app.launcher;

/**
 * What a table observer tells when its tables change: a query result that is read again
 * (ScopeLauncher, which TaskRunnable 10 runs on the main thread).
 */
public interface TableCallback {
}
