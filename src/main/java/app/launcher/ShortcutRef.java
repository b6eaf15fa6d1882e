package app.launcher;

/**
 * A change of one Shortcut row by its id, as the shortcut sync reports it: kind 0 added, 1
 * changed, 2 removed (the row the sync deleted).
 */
public final class ShortcutRef {
    public final int id;
    public final int kind;

    public ShortcutRef(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ShortcutRef && ((ShortcutRef) obj).id == id && ((ShortcutRef) obj).kind == kind;
    }

    @Override
    public int hashCode() {
        return id * 31 + kind;
    }
}
