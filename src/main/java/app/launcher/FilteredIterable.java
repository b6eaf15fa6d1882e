/*
 * Lazy sequence that pairs a source with a filter function and a skipEmpty flag. Iteration
 * delegates to a FilteredIterator built from this object, so no work happens until iteration.
 */
package app.launcher;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements ItemSequence {
    public final Function1 filter;
    public final ItemSequence source;
    public final boolean skipEmpty;

    public FilteredIterable(ItemSequence source, boolean z, Function1 action) {
        this.source = source;
        this.skipEmpty = z;
        this.filter = action;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
