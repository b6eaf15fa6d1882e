package app.launcher;

/** One task whose progress is shown: its id, its progress (0..max) and its max. */
public class ProgressItem {
    public final String id;
    public final int progress;
    public final int max;

    public ProgressItem(String id, int progress, int max) {
        this.id = id;
        this.progress = progress;
        this.max = max;
    }

    /** The same task at the same progress. */
    public final boolean isSameAs(ProgressItem other) {
        return id.equals(other.id) && progress == other.progress && max == other.max;
    }
}
