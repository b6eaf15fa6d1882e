package app.launcher;

/** A handler of its owner's work: which work is told by its id. */
public final class Handler2 {
    public final int id;
    public final Object owner;

    public Handler2(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }
}
