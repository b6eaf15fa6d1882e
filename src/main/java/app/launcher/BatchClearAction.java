package app.launcher;

/** The batched-notifications card's "clear all": the batcher and the items it shows. */
public final class BatchClearAction {
    public final NotificationBatcher batcher;
    public final Iterable items;

    public BatchClearAction(NotificationBatcher batcher, Iterable items) {
        this.batcher = batcher;
        this.items = items;
    }
}
