package app.launcher;

import java.util.Set;

/**
 * The work of one Shortcut table sync (SwitchAction 16): the packages (PackageUserId) whose
 * launcher shortcuts are compared with their stored rows, where the current ones are listed
 * (shortcutSource, a ScreenRepository), the database, the users (stateHolder, a
 * ShortcutProvider) and the factory of new rows (caseIndex). With onlyPinned every matched row is
 * rewritten, not only those whose enabled or pinned state changed.
 */
public final class ShortcutSyncTask {
    public final ShortcutFactory caseIndex;
    public final Set<PackageUserId> packages;
    public final ScreenRepository shortcutSource;
    public final ShortcutDatabase database;
    public final ShortcutProvider stateHolder;
    public final boolean onlyPinned;

    public ShortcutSyncTask(ShortcutFactory factory, Set<PackageUserId> packages, ScreenRepository shortcutSource,
            ShortcutDatabase database, ShortcutProvider provider, boolean onlyPinned) {
        this.caseIndex = factory;
        this.packages = packages;
        this.shortcutSource = shortcutSource;
        this.database = database;
        this.stateHolder = provider;
        this.onlyPinned = onlyPinned;
    }
}
