package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/** Tells the home list that what it shows has changed, so it binds its rows again. */
public final class HomeChangeNotifier {
    public final RecyclerView recyclerView;

    public HomeChangeNotifier(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void notifyHomeChanged() {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
