package app.launcher;

/** Loads the items that wear custom icons from given icon packs (LauncherTaskLambda2 16). */
public class CustomIconItemLoader {
    public final CustomIconDao customIconDao;
    public final ItemStoreImpl itemStore;

    public CustomIconItemLoader(CustomIconDao customIconDao, ItemStoreImpl itemStore) {
        this.customIconDao = customIconDao;
        this.itemStore = itemStore;
    }
}
