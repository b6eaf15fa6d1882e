package app.launcher;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.ui.RubberBandListLayoutManager;

/** Lays the home list out on tablets, scrolled through the scrollbar synchronizer. */
public final class HomeTabletGridLayoutManager extends RubberBandListLayoutManager {
    public final RecyclerView.Adapter<?> adapter;

    public HomeTabletGridLayoutManager(Context context, LongKeyMap scrollDelegate, RecyclerView.Adapter<?> adapter) {
        super(context, scrollDelegate, 1);
        this.adapter = adapter;
    }
}
