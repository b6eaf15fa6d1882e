package app.launcher;

import androidx.recyclerview.widget.SortedListAdapterCallback;

/**
 * Keeps a widget stack editor's rows (view types) in order and tells its adapter of each change:
 * rows are ordered and matched by their ids, and a row whose type and flags are unchanged needs no
 * rebind.
 */
public final class WidgetStackProvider extends SortedListAdapterCallback {
    public final int kind;

    public WidgetStackProvider(WidgetStackAdapter adapter, int kind) {
        super(adapter);
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((ViewType) first).id, ((ViewType) second).id);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((ViewType) oldItem).isSameType((ViewType) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        return item1.equals(item2);
    }
}
