package app.launcher;

/** One settings event, as EventListener receives them one at a time. */
public class SettingsEvent {
}
