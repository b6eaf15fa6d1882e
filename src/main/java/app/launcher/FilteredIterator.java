package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a filtered sequence: yields the items whose filter result equals the wanted one. */
public final class FilteredIterator implements Iterator {
    public final FilteredIterable sequence;
    public final Iterator source;
    private int nextState = -1;
    private Object nextItem;

    public FilteredIterator(FilteredIterable sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    private void calcNext() {
        while (source.hasNext()) {
            Object item = source.next();
            if (Boolean.TRUE.equals(sequence.filter.invoke(item)) == sequence.skipEmpty) {
                nextItem = item;
                nextState = 1;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (nextState == -1) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
