package app.launcher;

/** The category an item sorts under, by kind (2: the launcher's own actions). */
public final class ItemCategory {
    public final int kind;

    public ItemCategory(int kind) {
        this.kind = kind;
    }
}
