package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/** The options list of a sheet: the scope its work runs in and the adapter that draws its rows. */
public final class OptionHolder {
    public final CoroutineScope scope;
    public final RecyclerView.Adapter adapter;

    public OptionHolder(CoroutineScope scope, RecyclerView.Adapter adapter) {
        this.scope = scope;
        this.adapter = adapter;
    }

    /** Redraws every row from the current selection. */
    public final void refresh() {
        this.adapter.notifyDataSetChanged();
    }
}
