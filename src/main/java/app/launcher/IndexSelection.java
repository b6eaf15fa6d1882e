package app.launcher;

import java.util.BitSet;

/**
 * The indexes selected so far.
 */
public final class IndexSelection {
    public final BitSet selected = new BitSet();

    public final void select(int index) {
        this.selected.set(index);
    }
}
