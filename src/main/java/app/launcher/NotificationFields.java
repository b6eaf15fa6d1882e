package app.launcher;

import dralalio.launcher.notification.NotificationCategory;

/** What a stored notification entry tells: its id, category, flags and states. */
public interface NotificationFields {
    int getId();

    NotificationCategory getCategory();

    int getFlags();

    boolean getIsDismissible();

    boolean getIsEnabled();

    boolean getIsOngoing();

    boolean getIsPinned();
}
