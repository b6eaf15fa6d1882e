package app.launcher;

/** One of the launcher's items as the App table keeps it: its row id and its flag bits. */
public class ItemEntity {
    public final long id;
    public int flags;

    public ItemEntity(long id, int flags) {
        this.id = id;
        this.flags = flags;
    }
}
