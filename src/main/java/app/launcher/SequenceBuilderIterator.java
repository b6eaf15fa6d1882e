package app.launcher;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates what its next step yields; the step runs on the first call. */
public final class SequenceBuilderIterator implements Iterator {
    public AllViewsBlock nextStep;
    private ArrayDeque pending;

    @Override
    public boolean hasNext() {
        if (this.pending == null) {
            this.pending = new ArrayDeque();
            if (this.nextStep != null) {
                this.nextStep.yieldAll(this.pending);
            }
        }
        return !this.pending.isEmpty();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.pending.poll();
    }
}
