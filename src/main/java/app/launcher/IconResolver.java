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
