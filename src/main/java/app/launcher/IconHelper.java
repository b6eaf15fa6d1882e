package app.launcher;

import android.content.Context;

/** What an app-list load renders icons with. */
public final class IconHelper {
    public final Context context;
    public final IconLoader2 iconLoader;
    public final ItemCache itemCache;
    public final IconPack iconPack;
    public final WidgetStore widgetStore;

    public IconHelper(Context context, IconLoader2 iconLoader, ItemCache itemCache, IconPack iconPack, WidgetStore widgetStore) {
        this.context = context;
        this.iconLoader = iconLoader;
        this.itemCache = itemCache;
        this.iconPack = iconPack;
        this.widgetStore = widgetStore;
    }
}
