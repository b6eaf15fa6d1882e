package app.launcher;

/** The files that SQLite keeps next to the work database, by their name suffix. */
public final class WorkDatabasePaths {
    public static final String[] extraFiles = {"-journal", "-shm", "-wal"};
}
