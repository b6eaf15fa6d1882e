package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows a rebuilt row list in a list adapter, ordered by the rows' SortIndex (rows without one
 * keep their place at the start).
 */
public final class ItemListUpdater {
    private static final Comparator<Object> BY_SORT_INDEX = (a, b) -> {
        SortIndex first = ((SortableItem) a).sortIndex;
        SortIndex second = ((SortableItem) b).sortIndex;
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    };

    private ItemListUpdater() {
    }

    public static void update(TilingScrollAdapter adapter, List items) {
        List sorted = new ArrayList(items);
        Collections.sort(sorted, BY_SORT_INDEX);
        adapter.submitList(Collections.unmodifiableList(sorted));
    }
}
