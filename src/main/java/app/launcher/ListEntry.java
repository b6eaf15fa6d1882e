package app.launcher;

/** An entry of a list: for the app list, the app row it shows (null for other entries, such as ExpandableEntry). */
public class ListEntry {
    public final AppEntry item;

    public ListEntry(AppEntry item) {
        this.item = item;
    }
}
