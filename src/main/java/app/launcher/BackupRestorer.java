package app.launcher;

/** Starts a restore from a backup file by sending the restore to the backup repository's dispatcher. */
public class BackupRestorer {
    public final EventSink dispatcher;

    public BackupRestorer(EventSink dispatcher) {
        this.dispatcher = dispatcher;
    }
}
