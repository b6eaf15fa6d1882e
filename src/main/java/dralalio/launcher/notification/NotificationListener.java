package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

import app.launcher.NotificationBatcher;

/**
 * The app's notification listener. While the system keeps it connected, current() returns it, so
 * the home screen can read, snooze and cancel notifications through it.
 */
public class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();
    private static volatile NotificationListener connected;
    public NotificationBatcher batcher;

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

    public static final class Companion {
        public final NotificationListener current() {
            return connected;
        }
    }
}
