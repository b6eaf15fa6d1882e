package app.launcher;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A list of listeners; an event reaches them last added first. */
public final class ClockWorkspace {
    public final ArrayList listeners = new ArrayList();

    public final void add(Object listener) {
        listeners.add(listener);
    }

    public final void remove(Object listener) {
        listeners.remove(listener);
    }

    public final void dispatch(Function1 event) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            event.invoke(listeners.get(i));
        }
    }

    /** The listeners, for callers that walk them themselves. */
    public final ArrayList items = listeners;
}
