package app.launcher;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A RequestState's attribute map waiting to be handed on (TaskRunnable case 21): holder is marked
 * while the store has changes not yet handed on; internal tells which of the two maps it is.
 */
public final class PendingMapState {
    public final RequestState parent;
    public final boolean type;
    public final AtomicReference<Object> pendingRef = new AtomicReference<>();
    public final AtomicMarkableReference<CustomAttributeStore> holder;

    public PendingMapState(RequestState parent, boolean type, CustomAttributeStore store) {
        this.parent = parent;
        this.type = type;
        this.holder = new AtomicMarkableReference<>(store, false);
    }

    /** Drops what waits to be handed on: no pending map, and the store counts as unchanged. */
    public final void clear() {
        pendingRef.set(null);
        holder.set(holder.getReference(), false);
    }
}
