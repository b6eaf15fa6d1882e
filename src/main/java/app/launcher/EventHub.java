package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function2;

/**
 * The hub through which the launcher's events reach their listeners: each listener collects the
 * flags of its events, and a pass on the hub's handler (MessageDispatcher) hands them over.
 */
public class EventHub {
    /** Copy-on-write, so listeners may be added or removed while a pass runs. */
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /** Hands a listener's collected flags to its target. */
    public final FlagsEvent dispatcher;
    /** The handler the passes run on, with the MessageDispatcher it calls. */
    public final ListenerEntry handler;

    public EventHub(Looper looper, FlagsEvent dispatcher) {
        this.dispatcher = dispatcher;
        MessageDispatcher callback = new MessageDispatcher(this);
        this.handler = new ListenerEntry(new Handler(looper, callback), callback);
    }

    /** On the main thread; a listener's target is called with its flags and no payload. */
    public EventHub() {
        this(Looper.getMainLooper(), (target, flags) -> ((Function2) target).invoke(flags, null));
    }

    /** Hands argument to the event's handler; a null event is dropped. */
    public static void dispatch(kotlin.jvm.functions.Function1<Object, ?> event, Object argument) {
        if (event != null) {
            event.invoke(argument);
        }
    }
}
