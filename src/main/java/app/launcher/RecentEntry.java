package app.launcher;

/** A recently used value with its expiry time (elapsed realtime) and the uses it has left. */
public final class RecentEntry {
    public final Object value;
    public final long expiresAt;
    public int remaining;

    public RecentEntry(Object value, long expiresAt, int remaining) {
        this.value = value;
        this.expiresAt = expiresAt;
        this.remaining = remaining;
    }
}
