package app.launcher;

/** A box that holds data rather than other boxes; id is its type code. */
public final class LeafNode extends OpenCallback {
    public final int id;
    public final Object data;

    public LeafNode(int id, Object data) {
        super(id, 3);
        this.id = id;
        this.data = data;
    }
}
