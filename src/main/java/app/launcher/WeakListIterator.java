package app.launcher;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/** Walks a WeakActivityList; remove() drops the entry last returned. */
public final class WeakListIterator implements Iterator<WeakReference<BaseActivity>> {
    private final Iterator<WeakReference<BaseActivity>> iterator;

    public WeakListIterator(WeakActivityList list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public WeakReference<BaseActivity> next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
