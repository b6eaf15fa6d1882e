package app.launcher;

/**
 * A listener of the app's memory manager (VibrationHelper): LauncherApplication.onTrimMemory makes
 * each one give memory back (BindingDispatcher 18).
 */
public interface Startable {
    void start();
}
