package app.launcher;

/** The notification settings that a dialog sends the user to. */
public interface NotificationSettingsTarget {
}
