/*
 * Buffers at most one matching element at a time, pulling from the delegate only when hasNext
 * finds no answer already known. A small integer state ties hasNext and next together, and next
 * must go through hasNext so the buffered value is always a checked match.
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the delegate's elements, keeping those accepted by the predicate (mode 0)
 * or contained in the second set of an {@link IntersectionView} (mode 1).
 */
public final class FilteringIterator extends BaseIterator {
    public Iterator delegate;
    public Object nextValue;
    /**
     * 1 means a match is buffered, 3 the delegate is exhausted, 2 no search done yet, 4 a search
     * was started and did not finish.
     */
    public int state;
    public int mode;
    /**
     * Holds an ElementPredicate when mode is 0 and an IntersectionView when mode is 1; hasNext
     * casts it by mode.
     */
    public Object predicate;

    public FilteringIterator() {
        super(0);

        // Starting in state 2 makes the first hasNext call search the delegate.
        state = 2;
    }

    public FilteringIterator(IntersectionView intersectionView) {
        this();

        mode = 1;
        predicate = intersectionView;
        delegate = intersectionView.first.iterator();
    }

    public FilteringIterator(Iterator iterator, ElementPredicate elementPredicate) {
        this();

        mode = 0;

        delegate = iterator;
        predicate = elementPredicate;
    }

    @Override
    public final boolean hasNext() {
        Object nextValue;

        int state = this.state;

        // A search that threw earlier leaves state 4, so every later call fails here.
        if (state == 4) {
            throw new IllegalStateException();
        }

        switch (LauncherHelpers.decrementChecked(state)) {
            case 0:
                return true;
            case 2:
                return false;
        }

        // Stays in the failed state if computing the next element throws.
        this.state = 4;

        switch (mode) {
            case 0:
                while (true) {
                    Iterator delegate = this.delegate;

                    if (!delegate.hasNext()) {
                        this.state = 3;
                        nextValue = null;
                        break;
                    }

                    nextValue = delegate.next();

                    if (((ElementPredicate) predicate).apply(nextValue)) {
                        break;
                    }
                }

                break;
            default:
                while (true) {
                    Iterator delegate = this.delegate;

                    if (!delegate.hasNext()) {
                        this.state = 3;
                        nextValue = null;
                        break;
                    }

                    nextValue = delegate.next();

                    if (((IntersectionView) predicate).second.contains(nextValue)) {
                        break;
                    }
                }
        }

        // On exhaustion this clears the buffer to null.
        this.nextValue = nextValue;

        if (this.state != 3) {
            this.state = 1;

            return true;
        }

        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // Back to state 2 so the following hasNext searches again. For delegate [1, 2, 3] with an
        // even-number predicate, hasNext consumes 1 and 2 and buffers 2; next returns 2; hasNext
        // then consumes 3 and reaches state 3.
        this.state = 2;

        Object nextValue = this.nextValue;

        // Dropping the buffered reference keeps the iterator from holding the returned element.
        this.nextValue = null;

        return nextValue;
    }
}
