package app.launcher;

/** The database that a framework open helper wraps, kept once it is opened: none when made. */
public final class DatabaseRef {
    public SqlDatabase database;
}
