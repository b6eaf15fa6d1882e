/*
 * Immutable set that answers membership from variantMap and does iteration, asList and array
 * copies through list. size reads the map's size field, so the map and the list are expected to
 * hold the same elements for size to agree with iteration.
 */
package app.launcher;

import java.util.Iterator;

public final class ViewTypeSet extends ImmutableList {
    public final transient ImmutableMap variantMap;
    public final transient ImmutableKeyList list;
    
    public ViewTypeSet(ImmutableMap variantMap, ImmutableKeyList list) {
        this.variantMap = variantMap;
        this.list = list;
    }
    
    @Override
    public final boolean contains(Object o) {
        // Membership means the map returns a non-null value for o.
        return this.variantMap.get(o) != null;
    }
    
    @Override
    public final Iterator iterator() {
        // Iteration always starts from index 0 of the list.
        return this.list.listIterator(0);
    }
    
    @Override
    public final ImmutableKeyList asList() {
        return this.list;
    }
    
    @Override
    public final int copyIntoArray(Object[] array) {
        return this.list.copyIntoArray(array);
    }
    
    @Override
    public final int size() {
        return this.variantMap.size;
    }
}
