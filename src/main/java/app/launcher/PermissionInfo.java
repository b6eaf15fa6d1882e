package app.launcher;

import android.graphics.drawable.Drawable;

/** A permission as the permission-required sheet shows it: its icon (null when it has none) and its label. */
public final class PermissionInfo {
    public final Drawable icon;
    public final CharSequence label;

    public PermissionInfo(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
