package app.launcher;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The home screen's app groups (pinned apps, widgets, the home and FAB actions, notifications,
 * batched notifications, folders) and the listeners told when they change. It is the home
 * screen's stored state (PreferenceStore) that the home fragment reads these groups from. It is
 * the bound PreferenceStore, which readers also cast to PreferenceStoreImpl (the top padding's
 * home items), so it is one; it has no settings host of its own (null).
 */
public class AppSettings2 extends PreferenceStoreImpl {
    /** The string-set preference holding the notification summary's chosen apps (flattened components). */
    public static final String NOTIFICATION_GROUP_KEY = "notification_group";

    public final AppGroup pinnedGroup;
    public final AppGroup widgetGroup;
    public final AppGroup homeActionGroup;
    public final AppGroup fabActionGroup;
    public final AppGroup notificationGroup;
    public final AppGroup batchGroup;
    public final AppGroup folderSettings;
    public final Set activeItems = new LinkedHashSet();
    public final Set favoriteItems = new LinkedHashSet();
    public final List listeners = new ArrayList();
    /** The favorites: the apps pinned to the home screen (the pinned group). */
    public final AppGroup favorites;
    /** The favorites' apps, which the favorites page starts with. */
    public final List apps;
    /** Where the groups' items are stored in order (the Feed table); set where the settings are made. */
    public DesktopRepository feedDao;

    public AppSettings2(AppGroup pinnedGroup, AppGroup widgetGroup, AppGroup homeActionGroup, AppGroup fabActionGroup,
            AppGroup notificationGroup, AppGroup batchGroup, AppGroup folderSettings) {
        super(null);
        this.pinnedGroup = pinnedGroup;
        this.widgetGroup = widgetGroup;
        this.homeActionGroup = homeActionGroup;
        this.fabActionGroup = fabActionGroup;
        this.notificationGroup = notificationGroup;
        this.batchGroup = batchGroup;
        this.folderSettings = folderSettings;
        this.favorites = pinnedGroup;
        this.apps = pinnedGroup != null ? pinnedGroup.apps : new ArrayList();
    }

    public final void addListener(Object listener) {
        listeners.add(listener);
    }

    public final void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public final void register(Object listener) {
        addListener(listener);
    }

    public final void unregister(Object listener) {
        removeListener(listener);
    }

    /**
     * Reads the notification summary's chosen apps back into notificationGroup, sorted by component (a string set keeps no order);
     * an app that is no longer installed is left out.
     */
    public final void loadNotificationGroup(SharedPreferences preferences, PackageManager packageManager) {
        java.util.Set stored = preferences.getStringSet(NOTIFICATION_GROUP_KEY, null);
        if (stored == null) {
            return;
        }
        notificationGroup.apps.clear();
        for (Object entry : new java.util.TreeSet(stored)) {
            ComponentName component = ComponentName.unflattenFromString((String) entry);
            if (component == null) {
                continue;
            }
            try {
                String label = packageManager.getActivityInfo(component, 0).loadLabel(packageManager).toString();
                notificationGroup.apps.add(new App(component, label, true));
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since it was chosen
            }
        }
    }

    /**
     * Reads the apps pinned to home, the favorites (FavoritesSourceImpl), back into pinnedGroup, in
     * their order; an app that is no longer installed is left out.
     */
    public final void loadPinnedGroup(FavoritesSourceImpl favorites, PackageManager packageManager) {
        pinnedGroup.apps.clear();
        for (ComponentName component : favorites.favorites()) {
            try {
                pinnedGroup.apps.add(new App(component, packageManager.getActivityInfo(component, 0).loadLabel(packageManager).toString(), true));
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since it was pinned
            }
        }
    }

    /** Stores notificationGroup's apps under NOTIFICATION_GROUP_KEY; a chosen app not installed now (left out of the group and the sheet) stays chosen. */
    public final void saveNotificationGroup(SharedPreferences preferences, PackageManager packageManager) {
        java.util.Set stored = new LinkedHashSet();
        for (String entry : preferences.getStringSet(NOTIFICATION_GROUP_KEY, new LinkedHashSet<String>())) {
            try {
                packageManager.getActivityInfo(ComponentName.unflattenFromString(entry), 0);
            } catch (PackageManager.NameNotFoundException e) {
                stored.add(entry);
            }
        }
        for (Iterator it = notificationGroup.apps.iterator(); it.hasNext(); ) {
            Object app = it.next();
            if (app instanceof App) {
                stored.add(((App) app).componentKey.flattenToString());
            }
        }
        preferences.edit().putStringSet(NOTIFICATION_GROUP_KEY, stored).apply();
    }

    /**
     * The app's own setting on the home screen: the first group (pinned, widget, home action, FAB
     * action, notification, batch, folder, in that order) that lists the app's activity, or null.
     */
    public final AppGroup getSetting(AppInfo app) {
        AppGroup[] groups = {pinnedGroup, widgetGroup, homeActionGroup, fabActionGroup, notificationGroup, batchGroup, folderSettings};
        for (AppGroup group : groups) {
            if (group == null) {
                continue;
            }
            for (Object item : group.apps) {
                if (item instanceof App && ((App) item).componentKey.equals(app.component)) {
                    return group;
                }
            }
        }
        return null;
    }

    /** Whether the app is hidden from the lists; profile is unused (null from the callers). */
    public final Boolean isHidden(AppInfo app, Object profile) {
        return Boolean.valueOf(app.hidden);
    }
    /**
     * The stored items of a group (as InsertGridsBlock writes them: the Feed rows with the group's
     * uid and profile), item ids in order; key is the folder item the group is opened for.
     */
    public final java.util.List<Long> loadGroup(IconRequestKey key, AppGroup group) {
        return (java.util.List<Long>) DatabaseCalls.performBlocking(feedDao.database, true, false, connection -> {
            java.util.List<Long> ids = new ArrayList<>();
            try (android.database.Cursor cursor = ((Database2) connection).database.query(
                    "SELECT `item_id` FROM `Feed` WHERE `id` = ? AND `type` = ? ORDER BY `item_index`", new Object[]{group.uid, group.profileId})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            return ids;
        });
    }
    /**
     * Puts the stored widgets that sit on the home screen (not in the popup), in row order, into
     * widgetGroup (the type-5 group) and tells the observers (HomeFragment.onSectionUpdated, which
     * builds its widget stack from them) with the old and new entries and the added and removed ones.
     */
    public final void loadWidgetGroup(java.util.List<WidgetItem> stored, SectionCallbacksImpl callbacks) {
        List old = new ArrayList(widgetGroup.items);
        List entries = new ArrayList();
        for (WidgetItem item : stored) {
            if (!item.isPopupItem) {
                entries.add(new WidgetEntry(new WidgetEntry.Id(item.widgetId, item.providerRef.component.getPackageName()), entries.size()));
            }
        }
        List added = new ArrayList(), removed = new ArrayList(old);
        for (Object entry : entries) {
            int id = ((WidgetEntry) entry).id.appWidgetId;
            if (!removed.removeIf(o -> ((WidgetEntry) o).id.appWidgetId == id)) {
                added.add(entry);
            }
        }
        if (added.isEmpty() && removed.isEmpty()) {
            return;
        }
        widgetGroup.items.clear();
        widgetGroup.items.addAll(entries);
        callbacks.observers.notifySectionUpdated(widgetGroup, old, entries, added, removed, false);
    }
}
