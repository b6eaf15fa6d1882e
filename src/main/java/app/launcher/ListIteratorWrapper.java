/*
 * Wraps a ListIterator over the delegate list of a CollectionWrapper. Every operation goes through
 * getListIterator, so refresh() runs before each delegated call. Adds also keep the owner's
 * element count in step and raise notifyAdded when the list was empty before the add.
 */
package app.launcher;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorWrapper extends ListIteratorBase implements ListIterator {
    public final CollectionWrapper parentList;

    public ListIteratorWrapper(CollectionWrapper collection, int i) {
        // Takes the list iterator straight from the collection's delegate, so the delegate must be
        // a List.
        super(collection, ((List)collection.delegate).listIterator(i));
        this.parentList = collection;
    }

    public final ListIterator getListIterator() {
        // Every method below reaches the iterator through here, so refresh() always runs before
        // the delegated call.
        refresh();
        return (ListIterator)this.delegate;
    }

    @Override
    public final void add(Object obj) {
        CollectionWrapper collectionWrapper = this.parentList;
        // Emptiness is checked before the insert, so notifyAdded fires only for the first element
        // put into an empty list.
        Object obj2 = collectionWrapper.isEmpty() ? 1 : null;
        getListIterator().add(obj);
        // The owner's totalSize is raised by one on each add; set leaves it unchanged.
        collectionWrapper.owner.totalSize++;
        if (obj2 != null) {
            collectionWrapper.notifyAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        return getListIterator().hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return getListIterator().nextIndex();
    }

    @Override
    public final Object previous() {
        return getListIterator().previous();
    }

    @Override
    public final int previousIndex() {
        return getListIterator().previousIndex();
    }

    @Override
    public final void set(Object obj) {
        getListIterator().set(obj);
    }

    public ListIteratorWrapper(CollectionWrapper collectionWrapper) {
        super(collectionWrapper);
        this.parentList = collectionWrapper;
    }
}
