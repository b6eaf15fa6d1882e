package app.launcher;

/** Where the launcher's settings shortcut is opened from, when that is the settings entry itself. */
public interface SettingsItem {
}
