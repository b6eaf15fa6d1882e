package app.launcher;

/** Dispatches the events of the launcher's item source. The constructor only keeps references. */
public class ItemEventDispatcher {
    public final ItemSource itemSource;

    public ItemEventDispatcher(ItemSource itemSource) {
        this.itemSource = itemSource;
    }
}
