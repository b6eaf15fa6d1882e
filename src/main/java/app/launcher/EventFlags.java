package app.launcher;

import java.util.BitSet;

/** The kinds (small ints) of the events a listener got in one pass. */
public final class EventFlags {
    public final BitSet flags;

    public EventFlags(BitSet flags) {
        this.flags = flags;
    }
}
