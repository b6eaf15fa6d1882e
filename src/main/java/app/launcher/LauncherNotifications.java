package app.launcher;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts and cancels the launcher's own notifications through the system's notification manager. */
public final class LauncherNotifications {
    public final NotificationManagerCompat manager;

    public LauncherNotifications(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}
