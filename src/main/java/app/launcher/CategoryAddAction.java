package app.launcher;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One entry of an app's "add to category" sheet: 0 music, 1 hidden apps (HiddenAppsStore: off the
 * optimised list), 2 usage breaker, 3 private space, 4 a new folder. Choosing it records the app
 * (its key) in that category's set, kept in the folder store, and redraws what shows the folders.
 */
public final class CategoryAddAction implements Function0<Unit> {
    /** The store key of each category's set of app keys, by kind. */
    private static final String[] KEYS = {
            "app_category_music", "app_category_game_blacklist", "app_category_usage_breaker",
            "app_category_private_space", "app_category_new_folder"};

    public final FolderHost host;
    public final AppInfo app;
    public final int kind;

    public CategoryAddAction(FolderHost host, AppInfo app, int kind) {
        this.host = host;
        this.app = app;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        // A new folder is one of home's folders (FolderRepository), with the app in it.
        if (kind == 4) {
            ((FolderRepository) b.ContextKeys.getKoinApplication().get(ClassRef.of(FolderRepository.class), null, null)).createFolderWith(app);
            host.refresh();
            return Unit.INSTANCE;
        }
        // Music apps: the media group, whose apps the media section offers for a connected audio device.
        if (kind == 0) {
            AppGroup music = ((GroupProvider) b.ContextKeys.getKoinApplication().get(ClassRef.of(GroupProvider.class), null, null)).getMediaGroup();
            boolean known = false;
            for (Object entry : music.apps) known |= entry instanceof App && ((App) entry).componentKey.equals(app.component);
            if (!known) music.apps.add(new App(app.component, app.label != null ? app.label.toString() : app.packageName, true));
            // Kept for the next start, where MediaGroupProvider reads them back.
            Set<String> kept = new HashSet<>();
            for (Object entry : music.apps) if (entry instanceof App) kept.add(((App) entry).componentKey.flattenToString());
            ((android.content.SharedPreferences) b.ContextKeys.getKoinApplication().get(ClassRef.of(android.content.SharedPreferences.class), null, null))
                    .edit().putStringSet(MediaGroupProvider.KEY, kept).apply();
            // The media section learns of its new app as from the notification apps chooser.
            ((AppDrawer) b.ContextKeys.getKoinApplication().get(ClassRef.of(AppDrawer.class), null, null)).getModel().notifyGroupChanged(music);
        }
        // Hidden apps (the one hidden apps store, which the app list follows) takes the app off the list.
        if (kind == 1) {
            HiddenAppsStore store = (HiddenAppsStore) b.ContextKeys.getKoinApplication().get(ClassRef.of(HiddenAppsStore.class), null, null);
            store.hide(app.packageName);
            ((AppListUpdater) b.ContextKeys.getKoinApplication().get(ClassRef.of(AppListUpdater.class), null, null)).apply(store.load());
            host.refresh();
            return Unit.INSTANCE;
        }
        // The usage breaker's category is the breaker's own leisure apps (the ones that take a break).
        if (kind == 2) {
            Set<String> chosen = new java.util.LinkedHashSet<>(UsageBreaker.chosenApps());
            chosen.add(app.packageName);
            UsageBreaker.choose(chosen);
        }
        addToSet(host, KEYS[kind], app);
        return Unit.INSTANCE;
    }

    /** Adds app (its key) to the set stored under key in host's folder store, then redraws. */
    @SuppressWarnings("unchecked")
    static void addToSet(FolderHost host, String key, AppInfo app) {
        Object stored = host.folderStore.get(key);
        Set<String> apps = stored instanceof Set ? new HashSet<>((Set<String>) stored) : new HashSet<>();
        apps.add(app.key != null ? app.key : app.packageName);
        host.folderStore.put(key, apps);
        host.refresh();
    }
}
