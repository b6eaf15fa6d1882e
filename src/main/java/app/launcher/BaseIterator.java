package app.launcher;

import java.util.Iterator;

/** An iterator that can't remove; flags hold the iterator's options. */
public abstract class BaseIterator implements Iterator {
    public final int flags;

    public BaseIterator(int flags) {
        this.flags = flags;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
