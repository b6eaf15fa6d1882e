package app.launcher;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/** One action of a notification, as a chip shows it. */
public final class ReplyAction {
    public final CharSequence label;
    public final Drawable icon;
    public final PendingIntent intent;

    public ReplyAction(CharSequence label, Drawable icon, PendingIntent intent) {
        this.label = label;
        this.icon = icon;
        this.intent = intent;
    }
}
