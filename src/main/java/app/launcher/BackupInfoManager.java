package app.launcher;

/**
 * The part that tells about the backups that exist. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class BackupInfoManager {
}
