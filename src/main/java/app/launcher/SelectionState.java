package app.launcher;

import java.util.ArrayList;

/**
 * What is selected on the home screen: a pair of chosen values and the keys of the selected items.
 */
public class SelectionState {
    public final Object primary;
    public final Object secondary;
    public ArrayList selectedKeys;

    public SelectionState() {
        this(null, null);
    }

    public SelectionState(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.selectedKeys = new ArrayList();
    }

    /**
     * A copy with the given values; a set bit of defaults keeps the old one (1: primary, 2: secondary).
     */
    public static SelectionState select(SelectionState state, Object primary, Object secondary, int defaults) {
        SelectionState copy = new SelectionState((defaults & 1) != 0 ? state.primary : primary, (defaults & 2) != 0 ? state.secondary : secondary);
        copy.selectedKeys.addAll(state.selectedKeys);
        return copy;
    }

    /** Replaces the key list rather than changing it, so a loop over the old list stays valid. */
    public final void setSelected(Object key, boolean selected) {
        ArrayList keys = new ArrayList(this.selectedKeys);
        keys.remove(key);
        if (selected) {
            keys.add(key);
        }
        this.selectedKeys = keys;
    }

    public final void onSelectionCleared() {
        this.selectedKeys = new ArrayList();
    }
}
