package app.launcher;

import java.util.Collections;

/** Keeps the calendar filter's selection; readers take a snapshot, the filter sheet sets a new one. */
public final class SelectionStore {
    private SelectedIds current = new SelectedIds(Collections.emptyList());

    public final synchronized SelectedIds snapshot() {
        return current;
    }

    public final synchronized void set(SelectedIds ids) {
        current = ids;
    }
}
