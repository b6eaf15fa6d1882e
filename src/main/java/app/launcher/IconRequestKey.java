package app.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An app-list item that can be locked away: a locked one shows the folder icon, gets no folder
 * entries, and is restricted unless it runs in a trial. An editable one offers the icon/name and
 * pop-up edit rows. In a host (the app list) a pinned one can be removed from the app list, an
 * unpinned one pinned to it; outside a host, pinning is offered unless it is single.
 */
public class IconRequestKey extends AppInfo {
    public final boolean locked;
    public final boolean trial;
    public final boolean editable;
    public boolean inHost;
    public boolean pinned;
    public boolean isSingle;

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

    public final boolean isInHost() {
        return inHost;
    }

    public final boolean isPinned() {
        return pinned;
    }
}
