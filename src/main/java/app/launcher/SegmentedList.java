package app.launcher;

import java.util.List;

/**
 * A list kept as a head segment and an optional tail segment placed behind it; searched by
 * position range. Built from one list, it has only a head.
 */
public final class SegmentedList {
    public final Object[] head;
    public final Object[] tail;
    public final int headCount;
    public final int tailStart;
    public final int tailEnd;
    public final int size;

    public SegmentedList(List<?> items) {
        this.head = items.toArray();
        this.tail = null;
        this.headCount = head.length;
        this.tailStart = 0;
        this.tailEnd = 0;
        this.size = head.length;
    }

    /** The index of item in segment between from (inclusive) and to (exclusive), or -1; flags are unused. */
    public int findIndex(Object item, Object[] segment, int from, int to, int flags) {
        for (int i = from; i < to; i++) {
            if (item == null ? segment[i] == null : item.equals(segment[i])) {
                return i;
            }
        }
        return -1;
    }
}
