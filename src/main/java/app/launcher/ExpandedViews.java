package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of an expanded notification: the row's texts plus icon, picture, messages and chips. */
public final class ExpandedViews extends NotificationViewHolder {
    public final View rootView;
    public final ImageView iconView;
    public final ImageView largeIconView;
    public final ViewGroup conversationContainer;
    public final ViewGroup chipGroup;

    public ExpandedViews(View rootView, TextView appNameView, TextView titleView, TextView textView, View separator, TextView timeView, ImageView iconView, ImageView largeIconView, ViewGroup conversationContainer, ViewGroup chipGroup) {
        super(appNameView, titleView, textView, separator, timeView);
        this.rootView = rootView;
        this.iconView = iconView;
        this.largeIconView = largeIconView;
        this.conversationContainer = conversationContainer;
        this.chipGroup = chipGroup;
    }
}
