/*
 * Read-only list view over a ListEntry array, where size and get index the array directly.
 * contains, indexOf and lastIndexOf turn away anything that is not a ListEntry before delegating
 * to BaseList. positions is stored alongside the entries but not read here.
 */
package app.launcher;

import java.util.RandomAccess;

public final class TokenList extends BaseList implements RandomAccess {

    public final ListEntry[] elements;
    public final int[] positions;

    public TokenList(ListEntry[] elements, int[] positions) {
        super(0);
        this.elements = elements;
        this.positions = positions;
    }

    @Override
    public final int getSize() {
        return elements.length;
    }

    @Override
    public final boolean contains(Object element) {
        // null or a foreign type returns false here without reaching BaseList.
        if (!(element instanceof ListEntry)) return false;
        return super.contains((ListEntry) element);
    }

    @Override
    public final Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException straight from the array
        // access.
        return elements[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ListEntry)) return -1;
        return super.indexOf((ListEntry) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ListEntry)) return -1;
        return super.lastIndexOf((ListEntry) element);
    }
}
