package app.launcher;

/**
 * One row of the App table: an installed activity of one user, with its usage count, dates,
 * categories and the stored icon. The label columns are filled in after construction.
 */
public class AppEntry {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public int usage;
    public final long categories;
    public final Long customIconId;
    public byte[] icon;
    public String label;
    public Object normalizedLabel;
    public String sectionLabel;
    public int storeCat;
    public int rank;
    public int iconColor;
    /** When the app's badge last changed, or null. */
    public Long timestamp;

    public AppEntry(int id, String packageName, String className, long user, int flags, long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage, long categories, Long customIconId, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.categories = categories;
        this.customIconId = customIconId;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "AppEntry(id=" + this.id + ", " + this.packageName + '/' + this.className + ", user=" + this.user + ')';
    }

    /** The app's launcher activity: its package and class. */
    public final android.content.ComponentName getComponentName() {
        return new android.content.ComponentName(packageName, className);
    }
}
