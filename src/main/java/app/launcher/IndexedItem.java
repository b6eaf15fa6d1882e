package app.launcher;

/**
 * A leading or footer row of the wallpaper list that is numbered among the rows of its kind, in
 * their sorted order.
 */
public interface IndexedItem extends Comparable<IndexedItem> {
    void setIndex(int index);
}
