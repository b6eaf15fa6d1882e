package app.launcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Who waits to learn whether home draws dark (ThemedContext.darkModeStrategy): each registered
 * listener is told the value on the next notify, until it unregisters.
 */
public final class DarkModeListeners {
    private final List<Function1<Boolean, ?>> listeners = new ArrayList<>();

    public synchronized void register(Function1<Boolean, ?> listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(Function1<Boolean, ?> listener) {
        listeners.remove(listener);
    }

    /** Tells every listener the value; a listener may unregister while it is told. */
    public void notify(boolean isDark) {
        List<Function1<Boolean, ?>> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Function1<Boolean, ?> listener : current) {
            listener.invoke(isDark);
        }
    }
}
