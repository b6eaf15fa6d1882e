/*
 * Holds a mode and flags fixed at construction, five int-keyed SparseArray maps, and two mutable
 * references, ready and dialogHandler, which start null.
 */
package app.launcher;

import android.util.SparseArray;

public final class IconPackState {
    public final int mode;
    public final int flags;
    public final SparseArray items;
    public final SparseArray summaries;
    public final SparseArray actions;
    public final SparseArray clicks;
    public final SparseArray extras;
    public PackStatus ready;
    public DialogHandler dialogHandler;

    public IconPackState(int mode, int flags) {
        this.mode = mode;
        this.flags = flags;
        // Each of the five arrays starts empty, and nothing here fills them.
        this.items = new SparseArray();
        this.summaries = new SparseArray();
        this.actions = new SparseArray();
        this.clicks = new SparseArray();
        this.extras = new SparseArray();
    }
}
