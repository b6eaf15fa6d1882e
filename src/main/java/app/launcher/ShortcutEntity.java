package app.launcher;

/**
 * A row of the Shortcut table. The icons and their colours are set after construction.
 */
public class ShortcutEntity {
    public final int id;
    public final String packageName;
    public final String className;
    /** Serial number of the user the shortcut belongs to. */
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String categories;
    public String label;
    public final String originalLabel;
    public final Object normalizedLabel;
    public final String sectionLabel;
    public final int flags;
    public final byte[] originalIcon;
    public Long timestamp;
    public final int type;
    public final int fallbackAppId;
    public final int appId;
    public final int usage;
    public final String iconRes;
    public final String longLabel;
    public final int rank;
    public final Long customIconId;
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    public ShortcutEntity(int id, String packageName, String className, long user, String shortcutId, String launchIntents,
            String categories, String label, String originalLabel, Object normalizedLabel, String sectionLabel, int flags,
            byte[] originalIcon, long timestamp, int type, int fallbackAppId, int appId, int usage, String iconRes,
            String longLabel, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timestamp = timestamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /**
     * A link row (CaseLambda 16: a link of the third-party search app's bridge) stored with icon's
     * image and colour; iconRes is the icon's key. defaults is the mask of the defaults call the row
     * was made with: every value here is given, so it is not read.
     */
    public ShortcutEntity(String packageName, String className, long user, String shortcutId, String launchIntents,
            String categories, String label, LinkIcon icon, String iconRes, int flags, String longLabel, long timestamp,
            int type, int fallbackAppId, int appId, String sectionLabel, Long customIconId, int rank, int defaults) {
        this(0, packageName, className, user, shortcutId, launchIntents, categories, label, label, null, sectionLabel, flags,
                icon.bytes, timestamp, type, fallbackAppId, appId, 0, iconRes, longLabel, rank, customIconId);
        this.icon = icon.bytes;
        this.originalIconColor = icon.color;
        this.iconColor = icon.color;
    }

    /** Which stored values the user changed; bit 0x80: the label is the user's own. */
    public int flagsMask;
    /** The user's own label, which a refresh leaves alone. */
    public String customLabel;
    public String description;
    /** When the shortcut was last used; 0 once its activity is gone. */
    public long lastUsed;
    /** The label's search form and its section, derived when the list loads. */
    public String title;
    public String subtitle;
    /** Stored extras and data of the shortcut, emptied when the list is rebuilt. */
    public byte[] extra;
    public byte[] data;
}
