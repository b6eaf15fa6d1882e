package app.launcher;

/** Can drop the views it keeps for reuse, to give memory back. */
public interface ViewReleaser extends Startable {
    void releaseViews();

    /** Memory runs low: the kept views go. */
    @Override
    default void start() {
        releaseViews();
    }
}
