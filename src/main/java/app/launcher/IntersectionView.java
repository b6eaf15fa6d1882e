package app.launcher;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** A live view of the elements that two sets share, in the first set's order. */
public final class IntersectionView extends AbstractSet {
    public final Set first;
    public final Set second;

    public IntersectionView(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }

    @Override
    public int size() {
        int size = 0;
        for (Object element : first) {
            if (second.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean contains(Object o) {
        return first.contains(o) && second.contains(o);
    }
}
