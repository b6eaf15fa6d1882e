package app.launcher;

/** A step run on a lifecycle change of its target: on entering, on starting and on leaving. */
public abstract class LifecycleTask {
    public void onEnter(TaskTarget listener) {
    }

    public void start(TaskTarget listener) {
    }

    public void unregister(TaskTarget listener) {
    }
}
