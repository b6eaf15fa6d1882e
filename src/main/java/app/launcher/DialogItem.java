package app.launcher;

/**
 * One row of a dialog sheet's list: kind tells rows apart, getLayoutId gives the row's layout.
 * Two rows are the same item when they are of one class and matchesItem says so.
 */
public abstract class DialogItem {
    public final int kind;

    public DialogItem(int kind) {
        this.kind = kind;
    }

    public abstract int getLayoutId();

    public boolean canEqual(Object other) {
        return other != null && other.getClass() == getClass();
    }

    public boolean matchesItem(Object other) {
        return equals(other);
    }

    /** Whether other stands for the same item, for the list's change detection. */
    public final boolean isSameItem(DialogItem other) {
        return canEqual(other) && matchesItem(other);
    }
}
