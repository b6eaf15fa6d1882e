package app.launcher;

/**
 * Told when demo mode turns on or off, or its fake time moves.
 */
public interface DemoModeListener {
    void onChanged();
}
