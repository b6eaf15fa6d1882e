package app.launcher;

import java.util.ArrayList;

/** Listeners in the order they were added; callers walk items from last to first. */
public final class ListenerList<T> {
    public final ArrayList<T> items = new ArrayList<>();

    public void add(T listener) {
        this.items.add(listener);
    }

    public void remove(T listener) {
        this.items.remove(listener);
    }

    public void addListener(T listener) {
        add(listener);
    }
}
