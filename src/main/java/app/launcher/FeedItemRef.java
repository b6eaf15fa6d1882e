package app.launcher;

/** The item a feed row points at: its id and its item type. */
public final class FeedItemRef {
    public final int id;
    public final int type;

    public FeedItemRef(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FeedItemRef && id == ((FeedItemRef) other).id && type == ((FeedItemRef) other).type;
    }

    @Override
    public int hashCode() {
        return id * 31 + type;
    }
}
