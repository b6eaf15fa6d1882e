package app.launcher;

public class SettingsStore {
}
