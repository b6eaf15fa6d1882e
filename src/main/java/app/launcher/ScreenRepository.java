package app.launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launchable activities of every profile on the device, which the home screen shows.
 */
public class ScreenRepository {
    public final Context context;
    public final CoroutineScope scope;
    public final Object iconLoader;
    public final Object controller;
    public final Object widgetHost;
    public final Object usageMonitor;
    public final LauncherApps launcherApps;
    public final UserHandleWrapper profiles;
    /** The launchable activities as last loaded; empty until the first load. */
    public volatile List<LauncherActivityInfo> apps = new ArrayList<>();

    public ScreenRepository(Context context, CoroutineScope scope, Object iconLoader, Object controller, Object widgetHost,
            Object usageMonitor) {
        this.context = context;
        this.scope = scope;
        this.iconLoader = iconLoader;
        this.controller = controller;
        this.widgetHost = widgetHost;
        this.usageMonitor = usageMonitor;
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.profiles = new UserHandleWrapper(context);
    }

    /** Whether the device has more than one profile, e.g. a work profile. */
    public final boolean isMultiUser() {
        return profiles.getUsers().size() > 1;
    }

    public final List<LauncherActivityInfo> getActivities() {
        List<LauncherActivityInfo> activities = new ArrayList<>();
        for (UserHandle user : profiles.getUsers()) {
            activities.addAll(launcherApps.getActivityList(null, user));
        }
        return activities;
    }

    /** Every launchable activity the repository knows, of all profiles. */
    public final List<LauncherActivityInfo> getAll() {
        return getActivities();
    }

    /** The launchable activity of the key's component in the key's profile, or null when there is none. */
    public final LauncherActivityInfo getActivityInfo(ComponentKey key) {
        for (LauncherActivityInfo info : launcherApps.getActivityList(key.componentName.getPackageName(), (UserHandle) key.user)) {
            if (info.getComponentName().equals(key.componentName)) {
                return info;
            }
        }
        return null;
    }

    /** Reads the launchable activities of every profile into apps. */
    public final void load() {
        apps = getActivities();
    }
}
