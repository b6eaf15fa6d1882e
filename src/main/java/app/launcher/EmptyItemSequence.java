package app.launcher;

import java.util.Collections;
import java.util.Iterator;

/** The sequence without items. */
public final class EmptyItemSequence implements TrimmableSequence {
    public static final EmptyItemSequence INSTANCE = new EmptyItemSequence();

    private EmptyItemSequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ItemSequence drop(int n) {
        return this;
    }

    @Override
    public ItemSequence take(int n) {
        return this;
    }
}
