package app.launcher;

/** Can drop the views it keeps for reuse, to give memory back. */
public interface ViewReleaser {
    void releaseViews();
}
