package app.launcher;

/** Keeps the calendar filter's selection; readers take a snapshot, the filter sheet sets a new one. */
public final class SelectionStore {
    /** Null until the filter sheet sets a selection: every calendar's events show. */
    private SelectedIds current;

    public final synchronized SelectedIds snapshot() {
        return current;
    }

    public final synchronized void set(SelectedIds ids) {
        current = ids;
    }
}
