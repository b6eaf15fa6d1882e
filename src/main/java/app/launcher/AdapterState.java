package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * The rows an options list shows: rows are added and removed, then [commit] puts them in the
 * order of [rank] and fixes [limit], the number of rows shown.
 */
public final class AdapterState {
    public final ArrayList<Object> rows = new ArrayList<>();
    /** Orders the rows; null keeps the order they were added in. */
    public Comparator<Object> rank;
    /** The number of rows as of the last commit. */
    public int limit;
    /** Told when the rows shown change (a commit, a removal): the list draws them anew. */
    public Runnable changed;

    public final void add(Object row) {
        rows.add(row);
    }

    public final void removeAll(Collection<?> removed) {
        if (removed != null) {
            rows.removeAll(removed);
        }
    }

    public final void commit() {
        if (rank != null) {
            rows.sort(rank);
        }
        limit = rows.size();
        if (changed != null) {
            changed.run();
        }
    }

    /** Shows rows instead of those shown. */
    public final void setItems(java.util.List<?> items) {
        rows.clear();
        rows.addAll(items);
        commit();
    }

    /**
     * The index of row among rows [from, to), -1 when it is not there. The order and the mask are
     * the caller's (a row is matched by equality, whatever the order).
     */
    public final int findIndex(Object row, Comparator<Object> order, int from, int to, int mask) {
        int end = Math.min(to, rows.size());
        for (int i = Math.max(from, 0); i < end; i++) {
            if (rows.get(i).equals(row)) {
                return i;
            }
        }
        return -1;
    }

    public final void removeAt(int index) {
        rows.remove(index);
        limit = rows.size();
        if (changed != null) {
            changed.run();
        }
    }
}
