package app.launcher;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The home screen's app groups (pinned apps, widgets, the home and FAB actions, notifications,
 * batched notifications, folders) and the listeners told when they change. It is the home
 * screen's stored state (PreferenceStore) that the home fragment reads these groups from.
 */
public class AppSettings2 extends PreferenceStore {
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

    public AppSettings2(AppGroup pinnedGroup, AppGroup widgetGroup, AppGroup homeActionGroup, AppGroup fabActionGroup,
            AppGroup notificationGroup, AppGroup batchGroup, AppGroup folderSettings) {
        this.pinnedGroup = pinnedGroup;
        this.widgetGroup = widgetGroup;
        this.homeActionGroup = homeActionGroup;
        this.fabActionGroup = fabActionGroup;
        this.notificationGroup = notificationGroup;
        this.batchGroup = batchGroup;
        this.folderSettings = folderSettings;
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
}
