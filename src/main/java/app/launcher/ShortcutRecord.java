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

    @Override
    public final String toString() {
        return "ShortcutRecord(flags=" + flags + ", timeStamp=" + timeStamp + ", user=" + user + ", shortcutId=" + shortcutId + ", packageName=" + packageName + ')';
    }
}
