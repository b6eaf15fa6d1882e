package app.launcher;

import java.util.Comparator;
import java.util.List;

/** Calls on lists kept in order. */
public final class SortedListUtils {
    private SortedListUtils() {
    }

    /**
     * Puts item into list, which comparator keeps sorted, at the place that keeps it sorted; an
     * item equal to one already there goes in at that one's place.
     */
    public static void insertSorted(List list, Object item, Comparator comparator) {
        int index = CollectionFactory.binarySearch(list, item, comparator);
        list.add(index >= 0 ? index : -(index + 1), item);
    }
}
