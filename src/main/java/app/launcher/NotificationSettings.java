package app.launcher;

public class NotificationSettings {
}
