package app.launcher;

/** A pickable entry that calls back to the list that owns it. */
public class ItemCallback implements SelectionItem {
    public final Object owner;

    public ItemCallback(Object owner) {
        this.owner = owner;
    }
}
