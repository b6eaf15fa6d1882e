package app.launcher;

/** A request to import the user data that another install of the app left (LauncherTaskLambda2 11). */
public final class ImportRequest {
    /** Where the key that opens the data comes from. */
    public final Object keySource;

    public ImportRequest(Object keySource) {
        this.keySource = keySource;
    }
}
