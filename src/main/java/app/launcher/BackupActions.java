package app.launcher;

/**
 * The backup sheets' owner: the application whose licence and link decide the sheets' items, and
 * the restorer whose dispatcher (the screen's model) shows the backup's share sheet.
 */
public final class BackupActions extends BackupRestorer {
    public final Object app;

    public BackupActions(Object app, EventSink dispatcher) {
        super(dispatcher);
        this.app = app;
    }
}
