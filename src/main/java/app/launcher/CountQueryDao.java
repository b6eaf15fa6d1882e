package app.launcher;

/**
 * Counts rows for a key (LauncherTaskLambda2 7: is there exactly one). The query is
 * StringQueryBlock kind 0.
 */
public class CountQueryDao {
    public final DatabaseHandle database;

    public CountQueryDao(DatabaseHandle database) {
        this.database = database;
    }
}
