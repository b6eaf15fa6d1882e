package app.launcher;

public interface SettingsListener {
}
