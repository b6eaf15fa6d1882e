package app.launcher;

/** An event about one item. */
public final class ItemEvent {
    public final Object item;

    public ItemEvent(Object item) {
        this.item = item;
    }
}
