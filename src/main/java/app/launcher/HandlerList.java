package app.launcher;

import java.util.ArrayList;
import java.util.List;

/** The handlers of a click chain, in the order they were added. */
public final class HandlerList {
    public final ArrayList<ChainItem> items = new ArrayList<>();
    public int size;

    public final ChainItem get(int index) {
        return items.get(index);
    }

    public final void add(ChainItem item) {
        items.add(item);
        size = items.size();
    }

    /** Appends the given handlers, in their order. */
    public final void dispatch(List<? extends ChainItem> handlers) {
        items.addAll(handlers);
        size = items.size();
    }
}
