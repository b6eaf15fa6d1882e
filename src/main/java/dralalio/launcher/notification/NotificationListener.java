package dralalio.launcher.notification;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.launcher.NotificationInfo;
import app.launcher.NotificationItem;

import app.launcher.NotificationBatcher;

/**
 * The app's notification listener. While the system keeps it connected, current() returns it, so
 * the home screen can read, snooze and cancel notifications through it.
 */
public class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();
    private static volatile NotificationListener connected;
    public NotificationBatcher batcher;
    public final app.launcher.MediaSessionTracker mediaSessionTracker = new app.launcher.MediaSessionTracker(this);
    /** The notifications the listener holds, by package and user. */
    public final app.launcher.EntryRegistry holder = new app.launcher.EntryRegistry();
    /** The media state the listener follows: the player shown on the home screen. */
    public final app.launcher.ListenerState mediaState = new app.launcher.ListenerState();

    public static NotificationListener current() {
        return connected;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = this;
    }

    @Override
    public void onListenerDisconnected() {
        if (connected == this) {
            connected = null;
        }
        super.onListenerDisconnected();
    }

    @Override
    public void onDestroy() {
        if (connected == this) {
            connected = null;
        }
        super.onDestroy();
    }

    /** The summary of the item's group among the active notifications, or null. */
    public NotificationItem findItem(NotificationItem item) {
        String group = item.notification.getGroup();
        StatusBarNotification[] active = getActiveNotifications();
        if (group == null || active == null) {
            return null;
        }
        for (StatusBarNotification sbn : active) {
            Notification notification = sbn.getNotification();
            if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                    && group.equals(notification.getGroup())
                    && sbn.getPackageName().equals(item.statusBarNotification.getPackageName())) {
                return new NotificationItem(this, sbn, new NotificationInfo(sbn, new Ranking()), 0);
            }
        }
        return null;
    }

    /**
     * Cancels the item's notification, recording why and when; the batcher's own reasons are
     * negative (-1 a nightly dismissal, -2 a regular one, -4 a batched notification).
     */
    public void cancelWithReason(int reason, NotificationItem item) {
        item.cancelReason = reason;
        item.cancelTime = System.currentTimeMillis();
        cancelNotification(item.statusBarNotification.getKey());
    }

    /** A cancel that failed leaves the item standing, so its recorded reason and time are cleared. */
    public void reportCancelFailure(NotificationItem item, Object cause) {
        item.cancelReason = null;
        item.cancelTime = null;
    }

    public static final class Companion {
        public final NotificationListener current() {
            return connected;
        }
    }
}
