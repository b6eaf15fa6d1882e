package app.launcher;

/** A change to the row with this id: kind 0 created, 1 updated, 2 deleted, 3 moved. */
public final class IdChange {
    public final int id;
    public final int kind;

    public IdChange(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
