package app.launcher;

import android.os.Handler;

/** A listener with the handler whose thread it is called on. */
public final class ListenerEntry {
    public final Handler handler;
    public final Object listener;

    public ListenerEntry(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
