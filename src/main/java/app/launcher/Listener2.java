package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The completion side of a pending task: it is set once, to a result, a failure or a bare
 * completion, and keeps the listeners added to it under their keys.
 */
public class Listener2 {
    public final Map<Object, Object> listeners = new LinkedHashMap<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void add(Object key, Object listener) {
        this.listeners.put(key, listener);
    }

    public synchronized void setResult(Object result) {
        if (!this.complete) {
            this.complete = true;
            this.result = result;
        }
    }

    public synchronized void setException(Exception exception) {
        if (!this.complete) {
            this.complete = true;
            this.exception = exception;
        }
    }

    public synchronized void complete() {
        this.complete = true;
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
