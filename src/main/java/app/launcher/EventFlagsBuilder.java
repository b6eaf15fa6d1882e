package app.launcher;

import java.util.BitSet;

/** Collects the kinds of a listener's events until the next pass builds them into EventFlags. */
public final class EventFlagsBuilder {
    public final BitSet flags = new BitSet();

    public final EventFlags build() {
        return new EventFlags((BitSet) flags.clone());
    }
}
