package app.launcher;

/** A task's progress as it was when taken: the id and progress of a ProgressItem. */
public final class ProgressSnapshot {
    public final String id;
    public final int progress;
    public final int max;

    public ProgressSnapshot(ProgressItem item) {
        this.id = item.id;
        this.progress = item.progress;
        this.max = item.max;
    }
}
