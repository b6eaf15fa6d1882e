package app.launcher;

/** The stored row of an app that the user hid (HiddenAppsStore): lists of the apps leave it out. */
public final class HiddenAppEntry extends AppEntry {
    public HiddenAppEntry(AppEntry row) {
        super(row.id, row.packageName, row.className, row.user, row.flags, row.versionCode, row.installDate, row.addedToDbDate,
                row.lastUpdatedDate, row.usage, row.categories, row.customIconId, row.icon);
        this.label = row.label;
        this.normalizedLabel = row.normalizedLabel;
        this.sectionLabel = row.sectionLabel;
        this.storeCat = row.storeCat;
        this.rank = row.rank;
        this.iconColor = row.iconColor;
        this.timestamp = row.timestamp;
    }
}
