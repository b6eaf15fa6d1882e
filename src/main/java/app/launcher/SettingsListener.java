package app.launcher;

/**
 * Told when the settings change.
 */
public interface SettingsListener {
    default void onSettingsChanged(SettingsChangedEvent event) {
    }
}
