package app.launcher;

import java.util.ArrayList;

/**
 * The entries of an expandable list (LauncherAction 14), in order; upsert replaces the entry that
 * is the same entry (ExpandableEntry.sameEntry) in place, or appends a new one. A listener, when
 * set, is told after each change (e.g. to submit the list to its adapter).
 */
public final class EntryList {
    private final ArrayList<ListEntry> entries = new ArrayList<>();
    public int size;
    public Runnable listener;

    public final ListEntry get(int index) {
        return this.entries.get(index);
    }

    public final void upsert(ExpandableEntry entry) {
        int index = -1;
        for (int i = 0; i < this.entries.size(); i++) {
            ListEntry current = this.entries.get(i);
            if (current instanceof ExpandableEntry && ((ExpandableEntry) current).sameEntry(entry)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            this.entries.set(index, entry);
        } else {
            this.entries.add(entry);
        }
        this.size = this.entries.size();
        if (this.listener != null) {
            this.listener.run();
        }
    }
}
