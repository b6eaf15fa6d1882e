package app.launcher;

/** An entry of the home grid: the app row it shows. */
public final class GridEntry {
    public final AppEntry item;

    public GridEntry(AppEntry item) {
        this.item = item;
    }
}
