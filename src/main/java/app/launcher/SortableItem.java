package app.launcher;

/**
 * A row of the wallpaper list: the layout that shows it (its view type) and its place in the list,
 * which is set once.
 */
public abstract class SortableItem {
    public SortIndex sortIndex;

    public SortableItem() {
    }

    public SortableItem(Object sortIndex) {
        this.sortIndex = (SortIndex) sortIndex;
    }

    public abstract int getLayoutRes();
}
