package app.launcher;

/** Holds what is picked now in a picker: null until something is picked. */
public class SelectionSourceImpl {
    private volatile Selection current;

    public final Selection current() {
        return current;
    }

    public final void select(Selection selection) {
        this.current = selection;
    }
}
