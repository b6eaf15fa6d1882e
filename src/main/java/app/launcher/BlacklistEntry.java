package app.launcher;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An app of the app list as the hide and usage-breaker screens show it: whether it is selected,
 * its visibility setting and how often it was used.
 */
public class BlacklistEntry extends GameAppInfo {
    public final AppEntry entry;
    public boolean selected;
    public Integer visibility;
    public int usageCount;
    /** The entry's activity and profile. */
    public final AppComponent componentInfo;

    public BlacklistEntry(AppEntry entry, UserHandle user, CharSequence label, Drawable icon) {
        super(entry, user, label, icon);
        this.entry = entry;
        this.usageCount = entry.usage;
        this.componentInfo = new AppComponent(this.component, user);
    }
}
