package app.launcher;

public class SettingsState {
}
