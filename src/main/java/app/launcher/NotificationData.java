package app.launcher;

import dralalio.launcher.notification.NotificationCategory;

/** What the batcher reads of a notification to decide whether it is batched. */
public interface NotificationData {
    boolean isMessaging();

    boolean isClearable();

    boolean isShown();

    String getPackageName();

    NotificationCategory getCategory();

    int getPriority();

    PackageUser getKey(DispatchContext dispatchContext);

    String getAppName();

    boolean hasPicture();

    CharSequence getTitle();

    int getUserId();

    boolean isGroupSummary();
}
