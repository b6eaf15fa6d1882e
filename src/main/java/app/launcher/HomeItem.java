package app.launcher;

/** A row of the home list: a list item placed by its rank; span 12 fills the row's width. */
public interface HomeItem extends Ranked {
    int getSpanCount();

    /**
     * Builds what the row shows again from its source (BackgroundTask2 kind 2); a row that keeps
     * nothing derived has nothing to rebuild.
     */
    default void refresh() {
    }
}
