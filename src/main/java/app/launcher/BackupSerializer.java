package app.launcher;

/** Writes the launcher's data into a backup. */
public class BackupSerializer {
}
