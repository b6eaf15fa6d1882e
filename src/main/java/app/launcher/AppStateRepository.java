package app.launcher;

/**
 * Answers questions about the state of the installed apps from the launcher's stored items
 * (LauncherTaskLambda2 2: does the app have items in the second profile; 3: load items).
 */
public class AppStateRepository {
    public final UserProfiles userProfiles;
    public final ItemStoreImpl itemStore;
    public final ItemDao itemDao;

    public AppStateRepository(UserProfiles userProfiles, ItemStoreImpl itemStore, ItemDao itemDao) {
        this.userProfiles = userProfiles;
        this.itemStore = itemStore;
        this.itemDao = itemDao;
    }
}
