package app.launcher;

/** An AppUseId row: the internal id under which a package's use is counted. */
public final class AppUseIdRecord {
    public final String packageName;
    public final long internalId;

    public AppUseIdRecord(String packageName, long internalId) {
        this.packageName = packageName;
        this.internalId = internalId;
    }
}
