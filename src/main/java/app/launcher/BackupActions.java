package app.launcher;

/** The backup sheets' owner: the application whose licence and link decide the sheets' items. */
public final class BackupActions {
    public final Object app;

    public BackupActions(Object app) {
        this.app = app;
    }
}
