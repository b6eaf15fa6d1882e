package app.launcher;

import android.view.View;

/**
 * Pooled views of one layout, used as a stack: views[0 until size] are free to reuse, and a slot
 * is cleared when its view is taken.
 */
public final class ScrapHeap {
    public int size;
    public final View[] views;

    public ScrapHeap() {
        this(8);
    }

    public ScrapHeap(int capacity) {
        this.views = new View[capacity];
    }

    /** Keeps the view for reuse; returns false when the heap is full. */
    public final boolean put(View view) {
        if (size >= views.length) {
            return false;
        }
        views[size++] = view;
        return true;
    }
}
