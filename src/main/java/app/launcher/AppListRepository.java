package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** The list of installed apps as the drawer shows it. */
public class AppListRepository implements b.LauncherDefaults {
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

    /** The Sesame search app, whose bridge gives recent shortcuts of an activity. */
    public static final String SESAME_PACKAGE = "ninja.sesame.app.edge";
    /** The key of whether the user turned the Sesame shortcuts on; off when unset. */
    public static final String KEY_SESAME_ENABLED = "dralalio.launcher.key.SESAME_SHORTCUTS_ENABLED";

    /** Whether the user turned the Sesame shortcuts on. */
    public boolean isEnabled() {
        return sharedPreferences.getBoolean(KEY_SESAME_ENABLED, false);
    }

    /** Whether the Sesame app is installed, so its bridge can answer. */
    public boolean isSupported() {
        try {
            context.getPackageManager().getPackageInfo(SESAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The Sesame shortcut as a shortcut row's item; null when it names no activity. */
    public SesameShortcutItem toElement(SesameShortcut shortcut) {
        ComponentName component = shortcut.componentName == null ? null : ComponentName.unflattenFromString(shortcut.componentName);
        return component == null ? null : new SesameShortcutItem(shortcut, component);
    }

    /** Whether a Sesame search can run: the user turned it on and the Sesame app is installed. */
    public boolean isReady() {
        return isEnabled() && isSupported();
    }

    /** A Sesame search result as the app-list entry it stands for (see toElement). */
    public SesameShortcutItem toAppEntry(SesameShortcut shortcut) {
        return toElement(shortcut);
    }
}
