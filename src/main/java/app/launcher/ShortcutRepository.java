package app.launcher;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the device's next alarm clock, for the home screen's glance.
 */
public class ShortcutRepository {
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final Lazy<AlarmManager> alarmManager;

    public ShortcutRepository(Context context, CoroutineScope scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.alarmManager = LazyKt.lazy(() -> (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The shortcuts used lately (ShortcutSource), the latest last. */
    public final java.util.ArrayList<ShortcutSource> recent = new java.util.ArrayList<>();

    /** Notes a shortcut as just used: it moves to the end of the recent ones. */
    public final synchronized void addRecent(ShortcutSource shortcut) {
        recent.remove(shortcut);
        recent.add(shortcut);
    }

    /** The shortcuts used lately, as a copy the caller may keep. */
    public final synchronized java.util.ArrayList getRecent() {
        return new java.util.ArrayList<>(recent);
    }

    /**
     * The app shortcuts of an app, keyed by its package name (first) and user (second): the
     * shortcuts of its manifest and the dynamic ones, and with includePinned also the pinned ones.
     * Empty when the launcher may not read shortcuts (it is not the default home app).
     */
    public final java.util.List<android.content.pm.ShortcutInfo> getShortcuts(IconRef app, boolean includePinned) {
        android.content.pm.LauncherApps launcherApps = (android.content.pm.LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        int flags = android.content.pm.LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | android.content.pm.LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC;
        if (includePinned) {
            flags |= android.content.pm.LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED;
        }
        android.content.pm.LauncherApps.ShortcutQuery query = new android.content.pm.LauncherApps.ShortcutQuery();
        query.setPackage((String) app.first);
        query.setQueryFlags(flags);
        try {
            java.util.List<android.content.pm.ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, (android.os.UserHandle) app.second);
            return shortcuts != null ? shortcuts : java.util.Collections.emptyList();
        } catch (SecurityException | IllegalStateException e) {
            return java.util.Collections.emptyList();
        }
    }
}
