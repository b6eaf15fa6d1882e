package app.launcher;

/** One stored icon choice of an item: the pack, drawable and component it names, by item key. */
public final class BadgeEntry {
    public final long id;
    public final IconRef key;
    public final String label;
    public final String packageName;
    public final String className;
    public final String user;
    public final String flags;
    public final int options;
    public final long value;

    public BadgeEntry(long id, IconRef key, String label, String packageName, String className, String user, String flags, int options, long value) {
        this.id = id;
        this.key = key;
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.options = options;
        this.value = value;
    }
}
