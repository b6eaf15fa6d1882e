package app.launcher;

/** Runs a screen's life and tells the registered listeners about each step. */
public interface ScreenController {
    void register(LifecycleListener listener);

    void unregister(LifecycleListener listener);
}
