package app.launcher;

/**
 * The part that passes the notification listener's notifications on to the launcher. Nothing in
 * the tree calls a member of it, so it has none.
 */
public class NotificationListenerBridge {
}
