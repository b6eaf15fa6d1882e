package app.launcher;

/** How a transaction takes its lock: deferred, immediate or exclusive begin. */
public enum TransactionMode {
    Dynamic,
    Featured,
    Trending
}
