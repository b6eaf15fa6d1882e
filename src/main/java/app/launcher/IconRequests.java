package app.launcher;

import java.util.Map;
import java.util.WeakHashMap;

/** The icon loads still waiting for their target, by the view holder state that asked (IconLoader.load). */
public final class IconRequests {
    private static final Map<ViewHolderState, Object> pending = new WeakHashMap<>();

    private IconRequests() {
    }

    static synchronized void put(ViewHolderState state, Object target) {
        pending.put(state, target);
    }

    public static synchronized boolean isPending(ViewHolderState state) {
        return pending.containsKey(state);
    }

    /** Drops the state's waiting load, if any; its target then keeps what it shows. */
    public static synchronized void cancel(ViewHolderState state) {
        pending.remove(state);
    }
}
