package app.launcher;

import java.util.Comparator;

/** Base of the app's serializable comparators; flags hold the ordering's options. */
public abstract class ComparatorBase implements Comparator {
    public final int flags;

    public ComparatorBase(int flags) {
        this.flags = flags;
    }
}
