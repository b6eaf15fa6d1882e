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
public class ScreenRepository implements ShortcutProvider {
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

    /**
     * The launcher shortcuts (dynamic, manifest and pinned) of packageName for user as they are now
     * (the shortcut sync's current list, SwitchAction 16); empty when they can't be read. ids is
     * not read; bits 8 and 16 of defaults mark it and the query flags as not given.
     */
    public static List<ShortcutRecord> createNamed(ScreenRepository repository, LauncherApps launcherApps, String packageName, UserHandle user, Object ids, int defaults) {
        List<ShortcutRecord> result = new ArrayList<>();
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(packageName).setQueryFlags(
                LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<android.content.pm.ShortcutInfo> shortcuts;
        try {
            shortcuts = launcherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            return result;
        }
        if (shortcuts == null) {
            return result;
        }
        long serial = repository.context.getSystemService(android.os.UserManager.class).getSerialNumberForUser(user);
        for (android.content.pm.ShortcutInfo info : shortcuts) {
            result.add(ShortcutRecord.of(info, serial));
        }
        return result;
    }

    /**
     * Whether the launcher may read other apps' shortcuts (it is the default home app). Without it
     * an empty shortcut list says nothing, so the sync keeps the stored rows.
     */
    public final boolean resetConsent() {
        try {
            return launcherApps.hasShortcutHostPermission();
        } catch (SecurityException | IllegalStateException e) {
            return false;
        }
    }

    /** The activities the app-list load matches stored shortcuts with (queryActivities). */
    public static final int MODE_LAUNCHER = 0;
    /** The activities that make shortcuts (ACTION_CREATE_SHORTCUT). */
    public static final int MODE_SHORTCUT_CONFIG = 1;

    /** Which activities queryActivities lists for the app-list load: those that make shortcuts. */
    public int mode = MODE_SHORTCUT_CONFIG;

    /**
     * The activities of mode (MODE_LAUNCHER or MODE_SHORTCUT_CONFIG) of a package (every package
     * when null) for user, as the launcher lists them. extra is not read; bits 8 and 16 of
     * defaults mark packageName and extra as not given.
     */
    public static List<ActivityInfo2> queryActivities(ScreenRepository repository, int mode, String packageName, UserHandle user, Object extra, int defaults) {
        String pkg = (defaults & 8) != 0 ? null : packageName;
        List<LauncherActivityInfo> infos = mode == MODE_SHORTCUT_CONFIG
                ? repository.launcherApps.getShortcutConfigActivityList(pkg, user)
                : repository.launcherApps.getActivityList(pkg, user);
        long serial = repository.profiles.getSerialNumber(user);
        List<ActivityInfo2> result = new ArrayList<>(infos.size());
        for (LauncherActivityInfo info : infos) {
            result.add(new ListedActivity(repository.context, info, serial));
        }
        return result;
    }

    /** An installed activity for one user (its profile serial), as queryActivities lists it. */
    public static final class ListedActivity implements ActivityInfo2 {
        public final Context context;
        public final LauncherActivityInfo info;
        public final long serial;

        public ListedActivity(Context context, LauncherActivityInfo info, long serial) {
            this.context = context;
            this.info = info;
            this.serial = serial;
        }

        @Override
        public String packageName() {
            return info.getComponentName().getPackageName();
        }

        @Override
        public String className() {
            return info.getComponentName().getClassName();
        }

        @Override
        public long userSerial() {
            return serial;
        }

        @Override
        public String label() {
            CharSequence label = info.getLabel();
            return label != null ? label.toString() : className();
        }

        /** The activity's description from its manifest, or null when it has none. */
        @Override
        public CharSequence description() {
            // LauncherActivityInfo.getActivityInfo exists only from API 31: below it no description is read.
            if (android.os.Build.VERSION.SDK_INT < 31) {
                return null;
            }
            android.content.pm.ActivityInfo activity = info.getActivityInfo();
            if (activity.descriptionRes == 0) {
                return null;
            }
            return context.getPackageManager().getText(activity.packageName, activity.descriptionRes, activity.applicationInfo);
        }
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
    /**
     * The user's launcher shortcuts of packageName with these ids (dynamic, pinned and manifest
     * ones), as Shortcut rows that carry their short label; empty when the launcher may not read
     * shortcuts. defaults is the unused default-arguments mask of the callers' form.
     */
    public static List<ShortcutEntry> queryShortcuts(ScreenRepository repository, LauncherApps launcherApps, String packageName, UserHandle user, List<String> ids, int defaults) {
        List<ShortcutEntry> entries = new ArrayList<>();
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(packageName)
                .setShortcutIds(ids)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        List<android.content.pm.ShortcutInfo> shortcuts;
        try {
            shortcuts = launcherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            return entries;
        }
        if (shortcuts == null) {
            return entries;
        }
        android.os.UserManager userManager = repository.context.getSystemService(android.os.UserManager.class);
        for (android.content.pm.ShortcutInfo shortcut : shortcuts) {
            ShortcutEntry entry = new ShortcutEntry(0, shortcut.getLastChangedTimestamp(), userManager.getSerialNumberForUser(user), shortcut.getId(), shortcut.getPackage());
            entry.label = shortcut.getShortLabel();
            entries.add(entry);
        }
        return entries;
    }
}
