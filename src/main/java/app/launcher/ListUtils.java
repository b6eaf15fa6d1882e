package app.launcher;

import java.util.Collection;
import java.util.Iterator;

/** Small helpers over lists. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null when there is none. */
    public static Object firstOrNull(Iterable items) {
        Iterator it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    /** Adds every element of source to target, in order, and answers target. */
    public static Collection addAllTo(Collection target, Iterable source) {
        for (Object item : source) {
            target.add(item);
        }
        return target;
    }
}
