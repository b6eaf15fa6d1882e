package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.os.UserHandle;

/** What the launcher shows of an item: its title and description, its widget provider and its user. */
public class ItemInfo {
    public final CharSequence title;
    public final CharSequence description;
    public final AppWidgetProviderInfo providerInfo;
    public final UserHandle user;

    public ItemInfo(CharSequence title, CharSequence description, AppWidgetProviderInfo providerInfo, UserHandle user) {
        this.title = title;
        this.description = description;
        this.providerInfo = providerInfo;
        this.user = user;
    }
}
