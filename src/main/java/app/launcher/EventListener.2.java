package app.launcher;

/**
 * Callback receiving settings events one at a time.
 */
public interface EventListener {
    void onEvent(SettingsEvent event);
}
