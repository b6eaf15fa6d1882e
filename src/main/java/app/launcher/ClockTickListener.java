package app.launcher;

/**
 * Told when the clock's minute changes.
 */
public interface ClockTickListener {
    void onTick();
}
