package app.launcher;

/** Tells about the backups that exist. */
public class BackupInfoManager {
}
