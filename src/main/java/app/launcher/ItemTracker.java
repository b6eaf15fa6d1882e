package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Tracks the items shown and the items still pending; a removal marks the item and queues one
 * refresh, which later removals share.
 */
public final class ItemTracker {
    /** Called with the id of every item removed with notice. */
    public static final List<Function1> removalListeners = new ArrayList<>();

    public final List<Item> items = new ArrayList<>();
    public final List<Item> pending = new ArrayList<>();
    public final Set<Item> removing = new HashSet<>();
    public final Runnable refresh;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean refreshScheduled;

    public ItemTracker(Runnable refresh) {
        this.refresh = refresh;
    }

    public static void notifyRemoved(Object id) {
        for (Function1 listener : new ArrayList<>(removalListeners)) {
            listener.invoke(id);
        }
    }

    public final void beginRemoval(Item item) {
        removing.add(item);
    }

    public final boolean isRefreshScheduled() {
        return refreshScheduled;
    }

    public final void queueRefresh() {
        refreshScheduled = true;
        handler.post(() -> {
            refreshScheduled = false;
            removing.clear();
            refresh.run();
        });
    }
}
