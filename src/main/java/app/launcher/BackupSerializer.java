package app.launcher;

/**
 * The part that writes the launcher's data into a backup. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class BackupSerializer {
}
