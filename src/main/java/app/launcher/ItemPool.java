package app.launcher;

import java.util.ArrayDeque;

/** Keeps up to capacity released items for reuse. */
public final class ItemPool {
    private final int capacity;
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public ItemPool(int capacity) {
        this.capacity = capacity;
    }

    /** A released item, or null when the pool is empty. */
    public synchronized Object acquire() {
        return items.pollFirst();
    }

    /** Keeps item for reuse; false when the pool is full. */
    public synchronized boolean release(Object item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addLast(item);
        return true;
    }
}
