package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The items of a source sequence from index start (inclusive) to end (exclusive). */
public final class SequenceSlice implements TrimmableSequence {
    public final ItemSequence source;
    public final int start;
    public final int end;

    public SequenceSlice(ItemSequence source, int start, int end) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("bad slice " + start + ".." + end);
        }
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public ItemSequence drop(int n) {
        return n >= end - start ? EmptyItemSequence.INSTANCE : new SequenceSlice(source, start + n, end);
    }

    @Override
    public ItemSequence take(int n) {
        return n >= end - start ? this : new SequenceSlice(source, start, start + n);
    }

    @Override
    public Iterator iterator() {
        final Iterator it = source.iterator();
        return new Iterator() {
            int position;

            private void skip() {
                while (position < start && it.hasNext()) {
                    it.next();
                    position++;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return position < end && it.hasNext();
            }

            @Override
            public Object next() {
                skip();
                if (position >= end) {
                    throw new NoSuchElementException();
                }
                position++;
                return it.next();
            }
        };
    }
}
