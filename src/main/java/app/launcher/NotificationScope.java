package app.launcher;

/** Where a notification's content is opened from. */
public interface NotificationScope {
}
