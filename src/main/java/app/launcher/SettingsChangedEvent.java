package app.launcher;

/**
 * Tells listeners that the settings changed; enabled is whether the changed feature is now on.
 */
public class SettingsChangedEvent {
    public final boolean enabled;

    public SettingsChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
