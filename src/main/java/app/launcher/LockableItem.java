package app.launcher;

import android.content.ComponentName;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * A shortcut of the app list: its row of the Shortcut table and the system's ShortcutInfo. Bit 512
 * of the row's flags locks it away as deleted.
 */
public class LockableItem extends AppInfo {
    public final ShortcutSummary shortcut;
    public final ShortcutInfo shortcutInfo;

    public LockableItem(ShortcutSummary shortcut, ShortcutInfo shortcutInfo, UserHandle user, CharSequence label, Drawable icon) {
        super(new ComponentName(shortcut.packageName, shortcut.shortcutId), user, label, icon, shortcut.flags);
        this.shortcut = shortcut;
        this.shortcutInfo = shortcutInfo;
    }

    public final ShortcutSummary getShortcut() {
        return shortcut;
    }

    public final ShortcutInfo getShortcutInfo() {
        return shortcutInfo;
    }
}
