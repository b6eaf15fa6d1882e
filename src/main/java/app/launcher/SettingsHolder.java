package app.launcher;

/** The settings of an item, with the store they are kept in. */
public class SettingsHolder {
    public final SettingsStore settingsStore;

    public SettingsHolder(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }
}
