package b;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Sorting of search results (stable). */
public final class Sorting {
    private Sorting() {
    }

    public static void sortWith(List list, Comparator comparator) {
        Collections.sort(list, comparator);
    }

    /** Sorts ResultEntry items, best match first. */
    public static void sortByScore(List entries) {
        Collections.sort((List<ResultEntry>) entries);
    }
}
