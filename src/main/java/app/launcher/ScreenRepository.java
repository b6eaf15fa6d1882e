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

    /** Reads the launchable activities of every profile into apps. */
    public final void load() {
        apps = getActivities();
    }

    /**
     * Opens the system's private space settings (API 35), with the given activity options (null
     * for none). Nothing opens where the system offers no such screen.
     */
    public final void open(android.os.Bundle options) {
        if (android.os.Build.VERSION.SDK_INT < 35) {
            return;
        }
        android.content.IntentSender sender = launcherApps.getPrivateSpaceSettingsIntent();
        if (sender == null) {
            return;
        }
        try {
            context.startIntentSender(sender, null, android.content.Intent.FLAG_ACTIVITY_NEW_TASK, android.content.Intent.FLAG_ACTIVITY_NEW_TASK, 0, options);
        } catch (android.content.IntentSender.SendIntentException e) {
            ErrorLogger.log(e);
        }
    }
}
