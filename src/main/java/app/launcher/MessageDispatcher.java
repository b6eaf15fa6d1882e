/*
 * Handles Handler messages by flushing the flag sets that EventHub listeners have collected. Each
 * live listener with pending events has its built flags sent to its target through the hub's
 * dispatcher, and its builder is replaced.
 */
package app.launcher;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher implements Handler.Callback {
    public final EventHub hub;

    public MessageDispatcher(EventHub eventHub) {
        this.hub = eventHub;
    }

    @Override
    public final boolean handleMessage(Message message) {
        EventHub eventHub = this.hub;
        for (Listener listener : (CopyOnWriteArraySet<Listener>) eventHub.listeners) {
            FlagsEvent dispatcher = eventHub.dispatcher;
            // Hands the collected flags to a live listener that has pending events, then starts a fresh set.
            if (!listener.released && listener.pending) {
                EventFlags flags = listener.flagsBuilder.build();
                listener.flagsBuilder = new EventFlagsBuilder();
                listener.pending = false;
                dispatcher.dispatch(listener.target, flags);
            }
            // Stops early when another message with code 1 is already queued, so the remaining
            // listeners are handled by that message instead of delaying it.
            if (eventHub.handler.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
