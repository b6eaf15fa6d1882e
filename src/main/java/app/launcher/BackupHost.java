package app.launcher;

/**
 * The settings screen behind the backup dialogs: told which dialog item was tapped (0 the
 * not-included items' help, 1 create a backup, 2 restore a backup).
 */
public interface BackupHost {
    void onBackupItemClicked(int code);
}
