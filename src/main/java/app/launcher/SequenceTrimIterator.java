package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a sub-sequence: made with the sequence alone it skips the first count items; made with
 * the extra byte it stops after count items.
 */
public final class SequenceTrimIterator implements Iterator {
    public final Iterator source;
    public final boolean limiting;
    public int left;

    public SequenceTrimIterator(SubSequence sequence) {
        this.source = sequence.source.iterator();
        this.left = sequence.count;
        this.limiting = false;
    }

    public SequenceTrimIterator(SubSequence sequence, byte limit) {
        this.source = sequence.source.iterator();
        this.left = sequence.count;
        this.limiting = true;
    }

    private void skip() {
        while (left > 0 && source.hasNext()) {
            source.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        if (limiting) {
            return left > 0 && source.hasNext();
        }
        skip();
        return source.hasNext();
    }

    @Override
    public Object next() {
        if (limiting) {
            if (left <= 0) {
                throw new NoSuchElementException();
            }
            left--;
            return source.next();
        }
        skip();
        return source.next();
    }
}
