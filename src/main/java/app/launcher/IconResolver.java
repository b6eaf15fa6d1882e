package app.launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;

/**
 * Brings cached app entries up to date with their installed activities: the label and the time
 * of this load.
 */
public final class IconResolver {
    public final Context context;
    public final IconLoader2 iconLoader;
    public final ItemCache cache;
    public final IconPack iconPack;
    public final WidgetStore widgetStore;
    public final long time;

    public IconResolver(Context context, IconLoader2 iconLoader, ItemCache cache, IconPack iconPack, WidgetStore widgetStore, long time) {
        this.context = context;
        this.iconLoader = iconLoader;
        this.cache = cache;
        this.iconPack = iconPack;
        this.widgetStore = widgetStore;
        this.time = time;
    }

    /**
     * The range a stored version code is kept in: one that reaches maxVersion goes back to
     * minVersion (chosen: the int range of platform version codes, from 0).
     */
    public final long minVersion = 0L;
    public final long maxVersion = Integer.MAX_VALUE;

    /**
     * Brings entry up to date with its activity (label, time) and its package's version: when the
     * version changed, or when forced or for the current package (isCurrent), the stored icon is
     * emptied so that it is made anew. Returns the entry to store (this one).
     */
    public AppEntry resolve(LauncherActivityInfo info, boolean isCurrent, AppEntry entry, boolean force) {
        apply(info, entry);
        try {
            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(entry.packageName, 0);
            long version = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo);
            if (force || isCurrent || version != entry.versionCode) {
                entry.versionCode = version;
                entry.icon = new byte[0];
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A package gone since the activity list was read keeps its entry as it is.
        }
        return entry;
    }

    public void apply(LauncherActivityInfo info, AppEntry entry) {
        CharSequence label = info.getLabel();
        entry.label = label != null ? label.toString() : entry.label;
        entry.timestamp = time;
    }

    /**
     * The icon request of the installed icon pack packageName, drawn with shape; selected (the
     * preview row's selection) does not change the request.
     */
    public static IconRequest resolve(Context context, String packageName, boolean selected, dralalio.launcher.icon.IconShape shape) {
        return new b.ShortcutIconResolver(b.IconPackTypes.typeOf(packageName), packageName, context, 0, shape);
    }
}
