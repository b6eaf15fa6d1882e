package app.launcher;

/**
 * Gives access to the preference and work spec stores.
 */
public interface WorkDatabaseHolder {
    Source getPreferenceDao();

    WorkSpecDao getWorkSpecDao();
}
