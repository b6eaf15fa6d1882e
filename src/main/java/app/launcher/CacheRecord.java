/*
 * Holds a named, titled entry with a timestamp, pin flag and last-access time; every field is
 * final except expanded, which starts false and can be changed by callers.
 */
package app.launcher;

public final class CacheRecord {
    public final String name;
    public final long timestamp;
    public final String title;
    public boolean expanded;
    public final boolean pinned;
    public final long lastAccess;

    /**
     * The short constructor leaves the record unpinned with lastAccess 0; its argument order
     * differs from the full constructor's.
     */
    public CacheRecord(long timestamp, String name, String title) {
        this(name, title, timestamp, false, 0L);
    }

    public CacheRecord(String name, String title, long timestamp, boolean pinned, long lastAccess) {
        this.name = name;
        this.title = title;
        this.timestamp = timestamp;
        this.expanded = false;
        this.pinned = pinned;
        this.lastAccess = lastAccess;
    }
}
