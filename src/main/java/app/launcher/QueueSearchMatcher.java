package app.launcher;

/**
 * An open helper for one database file: names it, opens it for writing and closes it.
 */
public interface QueueSearchMatcher {
    void close();

    String getDatabaseName();

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
