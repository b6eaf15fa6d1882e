package app.launcher;

/** The notification features that the features screen shows. */
public interface NotificationFlags {
}
