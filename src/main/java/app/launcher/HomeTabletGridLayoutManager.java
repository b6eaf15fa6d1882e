package app.launcher;

import android.content.Context;
import dralalio.launcher.ui.RubberBandListLayoutManager;

/** Lays the home list out on tablets, scrolled through the scrollbar synchronizer. */
public final class HomeTabletGridLayoutManager extends RubberBandListLayoutManager {
    public final ItemListAdapter adapter;

    public HomeTabletGridLayoutManager(Context context, LongKeyMap scrollDelegate, ItemListAdapter adapter) {
        super(context, scrollDelegate, 1);
        this.adapter = adapter;
    }
}
