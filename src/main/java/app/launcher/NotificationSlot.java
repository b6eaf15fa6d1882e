package app.launcher;

/** The launcher's own notifications; a slot's ordinal is the id it is posted under. */
public enum NotificationSlot {
    NOTIFICATION_SUMMARY
}
