package app.launcher;

import java.util.ArrayList;
import java.util.List;

/** Small list helpers. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The first count elements of list (all of them if it is shorter), as a new list. */
    public static List take(int count, List list) {
        return new ArrayList(list.subList(0, Math.min(Math.max(count, 0), list.size())));
    }

    /** The element that stands for the list: its last, the latest added. */
    public static Object pickElement(List list) {
        return list.get(list.size() - 1);
    }
}
