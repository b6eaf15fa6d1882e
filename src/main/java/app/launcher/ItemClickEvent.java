package app.launcher;

/** A click on an item of a selectable list: the item's key. */
public final class ItemClickEvent {
    public final String key;

    public ItemClickEvent(String key) {
        this.key = key;
    }
}
