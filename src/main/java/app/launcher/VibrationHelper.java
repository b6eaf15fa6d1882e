package app.launcher;

/**
 * The app's memory manager: its listeners are told to free memory when the system runs low.
 */
public interface VibrationHelper {
    ClockWorkspace getListeners();
}
