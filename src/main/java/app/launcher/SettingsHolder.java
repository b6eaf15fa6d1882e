package app.launcher;

/**
 * The settings of an item, with the store they are kept in (the remote values' SettingsStore or
 * the home groups' AppSettings2), and where the apps' shortcuts are listed (iconCache; null when
 * the holder gives none).
 */
public class SettingsHolder {
    public final PreferenceStore settingsStore;
    public final ShortcutProvider iconCache;

    public SettingsHolder(PreferenceStore settingsStore) {
        this(settingsStore, null);
    }

    public SettingsHolder(PreferenceStore settingsStore, ShortcutProvider iconCache) {
        this.settingsStore = settingsStore;
        this.iconCache = iconCache;
    }
}
