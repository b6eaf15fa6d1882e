package app.launcher;

import dralalio.launcher.notification.NotificationCategory;

/** A stored notification: its id, category and state flags. */
public class NotificationEntry {
    public static final int FLAG_DISMISSIBLE = 1;
    public static final int FLAG_ENABLED = 2;
    public static final int FLAG_ONGOING = 4;
    public static final int FLAG_PINNED = 8;

    public final int id;
    public final NotificationCategory category;
    public final int flags;
    /** The stored row's flag bits (its flags column); flags is then its removal reason. */
    public final int flagsBits;
    /** Whether it was posted without sound or vibration (importance low or less). */
    public final boolean silent;
    /** The time it refers to (the notification's "when"). */
    public final long time;
    /** For writing the row: the hash of the notification's key, when it was posted, and its channel's row id. */
    public int keyHash;
    public long postTime;
    public long channelRowId;

    public NotificationEntry(int id, NotificationCategory category, int flags) {
        this(id, category, flags, 0, false, 0L);
    }

    public NotificationEntry(int id, NotificationCategory category, int flags, int flagsBits, boolean silent, long time) {
        this.id = id;
        this.category = category;
        this.flags = flags;
        this.flagsBits = flagsBits;
        this.silent = silent;
        this.time = time;
    }

    public boolean getIsDismissible() {
        return (flags & FLAG_DISMISSIBLE) != 0;
    }

    public boolean getIsEnabled() {
        return (flags & FLAG_ENABLED) != 0;
    }

    public boolean getIsOngoing() {
        return (flags & FLAG_ONGOING) != 0;
    }

    public boolean getIsPinned() {
        return (flags & FLAG_PINNED) != 0;
    }

    @Override
    public int hashCode() {
        return (id * 31 + category.hashCode()) * 31 + flags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NotificationEntry && ((NotificationEntry) other).id == id
                && ((NotificationEntry) other).category == category && ((NotificationEntry) other).flags == flags;
    }

    @Override
    public String toString() {
        return "NotificationEntry(id=" + id + ", category=" + category + ", flags=" + flags + ")";
    }
}
