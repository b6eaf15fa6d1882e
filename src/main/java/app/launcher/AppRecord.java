package app.launcher;

/**
 * One row of the App table: an installed activity of a user, with its stored label, category and
 * usage data. The row's columns are AppEntry's; the store category is read into storeCategory.
 */
public final class AppRecord extends AppEntry {
    public int storeCategory;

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
        super(id, packageName, className, user, flags, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage,
                categories, customIconId, icon);
    }
}
