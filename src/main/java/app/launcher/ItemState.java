package app.launcher;

/**
 * Identifies one list item by id and key, with the pair of values it currently shows.
 */
public class ItemState {
    public final long id;
    public final Object itemKey;
    public Object first;
    public Object second;

    public ItemState(long id, Object itemKey) {
        this.id = id;
        this.itemKey = itemKey;
    }
}
