/*
 * Looks up the views of one map row once and colours them from the theme. The constructor finds
 * the icon, title, summary, badge and widget frame, keeps the frame's first child as the widget,
 * and applies the accent colour to the badge and, for some view types, the title.
 * setEnabledRecursive enables or disables a view together with all its descendants.
 */
package app.launcher;

import androidx.core.view.ViewGroupKt;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class MapItemViewHolder extends Item {
    public final ImageView icon;
    public final View iconFrame;
    public final TextView badge;
    public final ViewGroup widgetFrame;
    public final View widget;
    public final TextView title;
    public final TextView summary;
    public final View parent;

    public MapItemViewHolder(View view, int i) {
        super(view);
        this.parent = view;
        this.iconFrame = view.findViewById(R.id.map_icon_frame);
        this.icon = (ImageView) view.findViewById(android.R.id.icon);
        this.title = (TextView) view.findViewById(android.R.id.title);
        this.summary = (TextView) view.findViewById(android.R.id.summary);
        this.badge = (TextView) view.findViewById(R.id.map_badge);
        this.widgetFrame = (ViewGroup) view.findViewById(R.id.map_widget_frame);
        // The widget is the frame's first child, or null when the layout has no frame.
        this.widget =
                this.widgetFrame != null ?
                this.widgetFrame.getChildAt(0) :
                null;
        TypedArray obtainStyledAttributes =
                view.getContext()
                        .getTheme()
                        .obtainStyledAttributes(new int[]
                        {
                                R.attr.mapAccentTextColor,
                                R.attr.colorAccent
                        });
        // getIndex(0) is the first requested attribute the theme defines, so colorAccent is used
        // when mapAccentTextColor is missing; if neither is defined the colour is null.
        ColorStateList valueOf =
                obtainStyledAttributes.getIndexCount() > 0
                ? obtainStyledAttributes.getColorStateList((obtainStyledAttributes.getIndex(0)))
                : null;
        // The TypedArray is recycled only after the colour has been read from it.
        obtainStyledAttributes.recycle();
        if (valueOf == null) {
            // Falls back to opaque black (0xFF000000).
            valueOf = ColorStateList.valueOf(-16777216);
        }
        // Only view types -3 and -2 get the accent on the title.
        if (i == -3 || i == -2) {
            this.title.setTextColor(valueOf);
        }
        // The badge is optional; when present its text and background tint both use the accent.
        if (this.badge != null) {
            this.badge.setTextColor(valueOf);
            this.badge.setBackgroundTintList(valueOf);
            this.badge.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setEnabledRecursive(View view, boolean z) {
        view.setEnabled(z);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            // Visits children from last to first, recursing depth-first into nested groups.
            for (int childCount = viewGroup.getChildCount() - 1; -1 < childCount; childCount--) {
                setEnabledRecursive(ViewGroupKt.get(viewGroup, childCount), z);
            }
        }
    }

}
