package app.launcher;

import android.content.Context;

/** A search row asking for a permission that the results need; it names the permission it asks for. */
public final class PermissionRequestItem extends TextRowItem {
    public final String permission;

    public PermissionRequestItem(Context context, String permission, int textRes) {
        super(0, context.getText(textRes));
        this.permission = permission;
    }
}
