package app.launcher;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks list from index start to its end. */
public final class IndexedIterator implements Iterator {
    public final List list;
    public int index;

    public IndexedIterator(int start, List list) {
        this.index = start;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return this.list.get(this.index++);
    }
}
