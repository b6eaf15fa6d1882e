package app.launcher;

/** An entry of the app list: the app row it shows. */
public final class ListEntry {
    public final AppEntry item;

    public ListEntry(AppEntry item) {
        this.item = item;
    }
}
