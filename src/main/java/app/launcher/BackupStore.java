package app.launcher;

/** Where the launcher's backups are kept. */
public interface BackupStore {
}
