package app.launcher;

/** Controls the expanded state of the home screen's items. */
public final class ItemStateController {
    public final ItemState itemState;
    public final PreferenceStore preferenceStore;
    public final ExpandHelper expandHelper;

    public ItemStateController(ItemState itemState, PreferenceStore preferenceStore, ExpandHelper expandHelper) {
        this.itemState = itemState;
        this.preferenceStore = preferenceStore;
        this.expandHelper = expandHelper;
    }
}
