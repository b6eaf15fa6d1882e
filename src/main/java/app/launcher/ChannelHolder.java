package app.launcher;

import android.app.Notification;
import kotlin.Lazy;

/** Posts the launcher's own notifications through the lazily created notification host. */
public final class ChannelHolder {
    public final Lazy lazyHolder;

    public ChannelHolder(Lazy lazyHolder) {
        this.lazyHolder = lazyHolder;
    }

    /** Posts notification in the given slot, replacing what the slot showed before. */
    public final void post(NotificationSlot slot, Notification notification) {
        ((LauncherNotifications) lazyHolder.getValue()).manager.notify(null, slot.ordinal(), notification);
    }
}
