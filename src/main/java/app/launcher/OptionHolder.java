package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/** The options list of a sheet: the scope its work runs in and the adapter that draws its rows. */
public final class OptionHolder {
    public final CoroutineScope scope;
    public final RecyclerView.Adapter adapter;
    /** What redraws the rows when they are not an adapter's (the tiles of a dialog sheet). */
    public final Runnable redraw;

    public OptionHolder(CoroutineScope scope, RecyclerView.Adapter adapter) {
        this.scope = scope;
        this.adapter = adapter;
        this.redraw = null;
    }

    public OptionHolder(CoroutineScope scope, Runnable redraw) {
        this.scope = scope;
        this.adapter = null;
        this.redraw = redraw;
    }

    /** Redraws every row from the current selection. */
    public final void refresh() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.redraw.run();
        }
    }
}
