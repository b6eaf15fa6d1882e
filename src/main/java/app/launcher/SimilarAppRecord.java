package app.launcher;

/** One SimilarApp row: an app similar to the original one, at its place in the list. */
public final class SimilarAppRecord {
    public final String originalPackageName;
    public final String similarPackageName;
    public final int index;
    public final int flags;
    public final long timestamp;

    public SimilarAppRecord(String originalPackageName, String similarPackageName, int index, int flags, long timestamp) {
        this.originalPackageName = originalPackageName;
        this.similarPackageName = similarPackageName;
        this.index = index;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
