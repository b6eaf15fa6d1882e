package app.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An app of the app list, backed by its row of the App table.
 */
public class GameAppInfo extends AppInfo {
    public final AppEntry item;
    /** The app's activity and profile, as the icon cache and activity lookups key them. */
    public final ComponentKey componentKey;

    public GameAppInfo(AppEntry item, UserHandle user, CharSequence label, Drawable icon) {
        super(new ComponentName(item.packageName, item.className), user, label, icon, item.flags);
        this.item = item;
        this.identity = item;
        this.componentKey = new ComponentKey(new ComponentName(item.packageName, item.className), user);
    }
}
