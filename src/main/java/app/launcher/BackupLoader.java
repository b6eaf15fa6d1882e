package app.launcher;

/** Loads backups; a binding's instance serves under this key as well. */
public interface BackupLoader {
}
