package app.launcher;

import java.util.ArrayList;

/**
 * The home screen parts that show the info cards' state (the at-a-glance row); they are asked to
 * refresh whenever that state changes.
 */
public final class HomeStateObservers {
    public final ArrayList<ItemsListener> observers = new ArrayList<>();

    public void addObserver(ItemsListener observer) {
        observers.add(observer);
    }

    public void removeObserver(ItemsListener observer) {
        observers.remove(observer);
    }

    /** Asks every observer, last added first, to refresh what it shows. */
    public void notifyChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onRefreshRequested();
        }
    }
}
