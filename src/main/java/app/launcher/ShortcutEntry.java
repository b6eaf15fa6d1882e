package app.launcher;

/** A pinned shortcut as the Shortcut table stores it. */
public final class ShortcutEntry {
    public final int flags;
    public final long timeStamp;
    public final long user;
    public final String shortcutId;
    public final String packageName;
    /** The shortcut's short label, when it was read from the system (null for a stored row). */
    public CharSequence label;

    public CharSequence getLabel() {
        return label;
    }

    public ShortcutEntry(int flags, long timeStamp, long user, String shortcutId, String packageName) {
        this.flags = flags;
        this.timeStamp = timeStamp;
        this.user = user;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
    }
}
