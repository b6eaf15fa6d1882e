package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The completion side of a pending task: it is set once, to a result, a failure or a bare
 * completion, and keeps the listeners added to it under their keys. Runnable listeners run when it
 * completes (at once when added to a completed one).
 */
public class Listener2 {
    public final Map<Object, Object> listeners = new LinkedHashMap<>();
    private boolean complete;
    private boolean notified;
    private Object result;
    private Exception exception;

    public void add(Object key, Object listener) {
        boolean done;
        synchronized (this) {
            this.listeners.put(key, listener);
            done = this.notified;
        }
        if (done && listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }

    /** Runs the Runnable listeners once the task has completed. */
    private void notifyListeners() {
        Object[] all;
        synchronized (this) {
            all = this.listeners.values().toArray();
            this.notified = true;
        }
        for (Object listener : all) {
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (this.complete) return;
            this.complete = true;
            this.result = result;
        }
        notifyListeners();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (this.complete) return;
            this.complete = true;
            this.exception = exception;
        }
        notifyListeners();
    }

    public void complete() {
        synchronized (this) {
            if (this.complete) return;
            this.complete = true;
        }
        notifyListeners();
    }

    public synchronized boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    public synchronized Object getResult() {
        if (this.exception != null) {
            throw new IllegalStateException(this.exception);
        }
        return this.result;
    }
}
