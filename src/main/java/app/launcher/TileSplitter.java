package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list as BackgroundTask2 kind 3 measures it: its view and the host state whose rows it
 * shows; the bounds spanned by its header tiles come from these.
 */
public final class TileSplitter {
    public final RecyclerView recyclerView;
    public final HostState homeState;

    public TileSplitter(RecyclerView recyclerView, HostState homeState) {
        this.recyclerView = recyclerView;
        this.homeState = homeState;
    }
}
