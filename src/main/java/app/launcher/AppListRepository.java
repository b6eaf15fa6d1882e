package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/** The list of installed apps as the drawer shows it. */
public class AppListRepository {
    public final ActivityHost activityHost;
    public final IconLoader2 iconLoader2;
    public final DialogContext dialogContext;
    public final Database database;
    public final AppContext appContext;
    public final Context context;
    public final WidgetStore widgetStore;
    public final AppDrawer appDrawer;
    public final SharedPreferences sharedPreferences;
    public final AppListStore appListStore;

    public AppListRepository(ActivityHost activityHost, IconLoader2 iconLoader2, DialogContext dialogContext, Database database, AppContext appContext, Context context, WidgetStore widgetStore, AppDrawer appDrawer, SharedPreferences sharedPreferences, AppListStore appListStore) {
        this.activityHost = activityHost;
        this.iconLoader2 = iconLoader2;
        this.dialogContext = dialogContext;
        this.database = database;
        this.appContext = appContext;
        this.context = context;
        this.widgetStore = widgetStore;
        this.appDrawer = appDrawer;
        this.sharedPreferences = sharedPreferences;
        this.appListStore = appListStore;
    }
}
