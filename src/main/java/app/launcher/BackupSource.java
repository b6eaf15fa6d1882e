package app.launcher;

/** Where the features screen reads the usage breaker's state from (BackupRepository). */
public interface BackupSource {
}
