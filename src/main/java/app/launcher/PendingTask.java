package app.launcher;

import java.util.ArrayList;

/**
 * A task that others wait on: once completed, every listener added so far is run.
 */
public class PendingTask {
    public boolean completed;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final void addListener(Runnable listener) {
        boolean done;
        synchronized (this) {
            done = this.completed;
            if (!done) {
                this.listeners.add(listener);
            }
        }
        if (done) {
            listener.run();
        }
    }

    public final void notifyCompleted() {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }
}
