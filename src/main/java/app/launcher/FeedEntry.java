package app.launcher;

/** One row of the Feed table: a feed of a type, one of its items at item_index, and the row's flags. */
public final class FeedEntry {
    public final int id;
    public final int type;
    public final FeedItemRef item;
    public final int itemIndex;
    public final long uploadTimestamp;
    public final int flags;

    public FeedEntry(int id, int type, FeedItemRef item, int itemIndex, long uploadTimestamp, int flags) {
        this.id = id;
        this.type = type;
        this.item = item;
        this.itemIndex = itemIndex;
        this.uploadTimestamp = uploadTimestamp;
        this.flags = flags;
    }
}
