package app.launcher;

/** A stored state row of an item: its own row id and the key of the item it belongs to. */
public final class StoredItemState {
    public final long id;
    public final long itemKey;

    public StoredItemState(long id, long itemKey) {
        this.id = id;
        this.itemKey = itemKey;
    }
}
