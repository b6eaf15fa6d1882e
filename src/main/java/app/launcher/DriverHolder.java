package app.launcher;

/** Holds the database driver once it is opened. */
public final class DriverHolder {
    public SqliteDriver driver;
}
