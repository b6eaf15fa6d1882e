package app.launcher;

public class SettingsChangedEvent {
}
