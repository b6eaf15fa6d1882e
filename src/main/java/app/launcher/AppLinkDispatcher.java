package app.launcher;

import android.content.Context;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands app links to the home screen; state tells whether the pending link was handled. */
public final class AppLinkDispatcher {
    /** The pending link's text and whether it was handled; listeners are told of changes. */
    public static final class State {
        public boolean handled;
        public String text = "";
        public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

        public void notifyChanged() {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }

    public final Context context;
    public final State state = new State();

    public AppLinkDispatcher(Context context) {
        this.context = context;
    }
}
