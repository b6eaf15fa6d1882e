package b;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/** The items of a collection as a sequence; kind 1 walks them in the collection's order. */
public final class ItemSequence implements app.launcher.ItemSequence {
    public final int kind;
    public final Collection items;

    public ItemSequence(int kind, Collection items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        return items == null ? Collections.emptyIterator() : items.iterator();
    }
}
