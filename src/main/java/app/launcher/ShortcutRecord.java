package app.launcher;

/**
 * A deep shortcut (type 0) row of the Shortcut table, as AppQueryTask's per-package lookup reads
 * it: flags, time stamp, user, the shortcut's id and its package.
 */
public final class ShortcutRecord {
    public final int flags;
    public final long timeStamp;
    public final long user;
    public final String shortcutId;
    public final String packageName;

    public ShortcutRecord(int flags, long timeStamp, long user, String shortcutId, String packageName) {
        this.flags = flags;
        this.timeStamp = timeStamp;
        this.user = user;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
    }

    /**
     * The state bits of a deep shortcut's flags column (the same numbering as
     * NotificationEntry's): 1 dynamic, 2 enabled, 4 declared
     * in the manifest, 8 pinned.
     */
    public static final int FLAG_DYNAMIC = 1;
    public static final int FLAG_ENABLED = 2;
    public static final int FLAG_MANIFEST = 4;
    public static final int FLAG_PINNED = 8;

    /** A shortcut as the system lists it now (LauncherApps), for the user with serial userSerial. */
    public static ShortcutRecord of(android.content.pm.ShortcutInfo info, long userSerial) {
        int flags = (info.isDynamic() ? FLAG_DYNAMIC : 0) | (info.isEnabled() ? FLAG_ENABLED : 0)
                | (info.isDeclaredInManifest() ? FLAG_MANIFEST : 0) | (info.isPinned() ? FLAG_PINNED : 0);
        ShortcutRecord record = new ShortcutRecord(flags, info.getLastChangedTimestamp(), userSerial, info.getId(), info.getPackage());
        record.shortLabel = info.getShortLabel();
        record.longLabel = info.getLongLabel();
        record.rank = info.getRank();
        return record;
    }

    /** The labels and rank, for a shortcut read from the system (null and 0 for a stored row). */
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public int rank;

    public final String getId() {
        return shortcutId;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final long getUserSerial() {
        return user;
    }

    public final boolean isEnabled() {
        return (flags & FLAG_ENABLED) != 0;
    }

    public final boolean isPinned() {
        return (flags & FLAG_PINNED) != 0;
    }

    @Override
    public final String toString() {
        return "ShortcutRecord(flags=" + flags + ", timeStamp=" + timeStamp + ", user=" + user + ", shortcutId=" + shortcutId + ", packageName=" + packageName + ')';
    }
}
