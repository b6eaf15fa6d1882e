/*
 * Delivers one event to every registered listener, each on the handler stored with that listener.
 */
package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;
import androidx.media3.common.util.Util;

public final class EventBroadcaster {
    public final CopyOnWriteArrayList listeners;
    public final int type;
    public final EventSource source;

    public EventBroadcaster(CopyOnWriteArrayList copyOnWriteArrayList, int i, EventSource eventSource) {
        this.listeners = copyOnWriteArrayList;
        this.type = i;
        this.source = eventSource;
    }

    public void dispatch(final BroadcastEvent event) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
        // meanwhile do not disturb this loop.
        for (final ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            final Object source = entry.listener;
            // postOrRun runs the task at once when already on the handler's thread and posts it
            // otherwise.
            Util.postOrRun(entry.handler, new EndActionRunnable(7, event, source));
        }
    }
}
