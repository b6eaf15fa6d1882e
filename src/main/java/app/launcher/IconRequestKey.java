package app.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An app-list item that can be locked away: a locked one shows the folder icon, gets no folder
 * entries, and is restricted unless it runs in a trial. An editable one offers the icon/name and
 * pop-up edit rows.
 */
public class IconRequestKey extends AppInfo {
    public final boolean locked;
    public final boolean trial;
    public final boolean editable;

    public IconRequestKey(ComponentName component, UserHandle user, CharSequence label, Drawable icon, int flags, boolean locked, boolean trial, boolean editable) {
        super(component, user, label, icon, flags);
        this.locked = locked;
        this.trial = trial;
        this.editable = editable;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isTrial() {
        return trial;
    }

    public final boolean isEditable() {
        return editable;
    }
}
