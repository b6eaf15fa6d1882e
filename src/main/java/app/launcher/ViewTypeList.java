package app.launcher;

import androidx.recyclerview.widget.SortedList;

/**
 * A list's rows kept in the order of its callback (an androidx SortedList, whose callback tells the
 * adapter of each change), with the row count as a field, as the adapters read it.
 */
public final class ViewTypeList {
    public final SortedList list;
    public int size;

    public ViewTypeList(Class type, SortedList.Callback callback) {
        this.list = new SortedList(type, callback);
    }

    public final Object get(int position) {
        return this.list.get(position);
    }

    /** Removes the row at position; the callback tells the adapter. */
    public final Object removeItemAt(int position) {
        Object removed = this.list.removeItemAt(position);
        this.size = this.list.size();
        return removed;
    }
}
