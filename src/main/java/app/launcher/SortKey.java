package app.launcher;

/** Two keys to sort by: the primary first, the secondary on a tie. */
public interface SortKey {
    Comparable primaryKey();

    Comparable secondaryKey();
}
