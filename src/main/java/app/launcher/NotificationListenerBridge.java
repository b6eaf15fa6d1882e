package app.launcher;

/** Passes the notification listener's notifications on to the launcher. */
public class NotificationListenerBridge {
}
