package app.launcher;

import android.view.View;
import android.widget.TextView;

/** The views a notification row binds its texts to. */
public class NotificationViewHolder {
    public final TextView appNameView;
    public final TextView titleView;
    public final TextView textView;
    public final View separator;
    public final TextView timeView;

    public NotificationViewHolder(TextView appNameView, TextView titleView, TextView textView, View separator, TextView timeView) {
        this.appNameView = appNameView;
        this.titleView = titleView;
        this.textView = textView;
        this.separator = separator;
        this.timeView = timeView;
    }
}
