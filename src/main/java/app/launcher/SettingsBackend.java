package app.launcher;

/** The remote store of the settings. */
public interface SettingsBackend {
}
