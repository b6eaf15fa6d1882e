package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Collects a notification's parts in fields and builds it through NotificationCompat.Builder;
 * notification holds the icon, time and flags.
 */
public final class NotificationCompatBuilder {
    /** The longest text kept, as NotificationCompat limits it. */
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    public final Notification notification = new Notification();
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public boolean ongoing;
    public boolean autoCancel;
    public boolean silent;
    public int priority;
    public String category;
    public int visibility;
    public int color;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    public static CharSequence textOf(CharSequence text) {
        if (text == null || text.length() <= MAX_TEXT_LENGTH) return text;
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    public void setFlag(int flag, boolean on) {
        if (on) notification.flags |= flag;
        else notification.flags &= ~flag;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setOngoing(ongoing)
                .setAutoCancel(autoCancel)
                .setSilent(silent)
                .setPriority(priority)
                .setCategory(category)
                .setVisibility(visibility)
                .setColor(color);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
