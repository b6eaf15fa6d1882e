package app.launcher;

/** NotificationBatcher's companion; it holds nothing of its own. */
public final class NotificationBatcherCompanion {
}
