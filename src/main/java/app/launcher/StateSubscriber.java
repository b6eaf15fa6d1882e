package app.launcher;

/** Told the value of a task it subscribed to once the task completes. */
public interface StateSubscriber {
    void onUpdate(Object value);
}
