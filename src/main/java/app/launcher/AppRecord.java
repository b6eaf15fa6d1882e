package app.launcher;

/**
 * One row of the App table: an installed activity of a user, with its stored label, category and
 * usage data.
 */
public final class AppRecord {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public int iconColor;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public int storeCategory;
    public final long categories;
    public String label;
    public Object normalizedLabel;
    public String sectionLabel;
    public final Long customIconId;
    public byte[] icon;
    public int rank;

    public AppRecord(int id, String packageName, String className, long user, int flags, int iconColor, long versionCode,
            long installDate, long addedToDbDate, long lastUpdatedDate, int usage, int storeCategory, long categories,
            String label, Object normalizedLabel, String sectionLabel, Long customIconId) {
        this(id, packageName, className, user, flags, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage,
                categories, customIconId, null);
        this.iconColor = iconColor;
        this.storeCategory = storeCategory;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
    }

    public AppRecord(int id, String packageName, String className, long user, int flags, long versionCode, long installDate,
            long addedToDbDate, long lastUpdatedDate, int usage, long categories, Long customIconId, byte[] icon) {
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
}
