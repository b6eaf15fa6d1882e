/*
 * Lays out the icon pack grid, picking the column count from the view's width. Span sizes come
 * from IconPackSpanSizeLookup, built from the adapter and this manager. Horizontal scrolling and
 * scroll-state changes go to scrollDelegate, which receives this manager and can call
 * scrollHorizontallyFromSuper to run the stock GridLayoutManager scroll.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.DimenCompat;
import app.launcher.IconPackGridCompanion;
import app.launcher.IconPackScrollable;
import app.launcher.IconPackSpanSizeLookup;
import app.launcher.ItemListAdapter;
import app.launcher.LongKeyMap;

import dralalio.launcher.R;

public final class HomeIconPackGridLayoutManager extends GridLayoutManager implements IconPackScrollable {
    public final Context context;
    public final LongKeyMap scrollDelegate;
    /**
     * Despite its name, this holds the width last used to compute the span count; updateSpanCount
     * skips the work when the width is the same.
     */
    public int lastSpanCount;

    public HomeIconPackGridLayoutManager(final Context context, final LongKeyMap scrollDelegate, final ItemListAdapter adapter) {
        // Starts with two columns until updateSpanCount has a real width.
        super(context, 2);
        this.context = context;
        this.scrollDelegate = scrollDelegate;
        setSpanSizeLookup(new IconPackSpanSizeLookup(adapter, this, 0));
    }

    @Override public int scrollHorizontallyBy(final int amount, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        return scrollDelegate.scrollHorizontallyBy(amount, recycler, state, this);
    }

    @Override public int scrollHorizontallyFromSuper(final int amount, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Lets the delegate reach the stock scroll, since scrollHorizontallyBy itself is routed to
        // the delegate.
        return super.scrollHorizontallyBy(amount, recycler, state);
    }

    @Override public void onAttachedToWindow(final RecyclerView view) {
        updateSpanCount();
    }

    @Override public void onScrollStateChanged(final int state) {
        scrollDelegate.onScrollStateChanged(state);
    }

    @Override public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateSpanCount();
    }

    public void updateSpanCount() {
        final int width = getWidth();
        // The field starts at 0, so a width of 0 before the first layout is skipped.
        if (width == lastSpanCount) return;

        lastSpanCount = width;

        final float minColumnWidth = DimenCompat.getDimension(context, R.dimen.min_icon_pack_grid_column_width);
        // At least 2 columns, with one per minimum column width. Past 5, the width is divided by
        // the smaller of width/5 and the maximum column width. Example: width 1000, minimum 150
        // gives 6. With a maximum of 180, min(200, 180)=180 and 1000/180 gives 5.
        int spanCount = (int) (getWidth() / minColumnWidth);

        if (spanCount < 2) { spanCount = 2; }
        if (spanCount > 5) {
            final float maxColumnWidth = DimenCompat.getDimension(context, R.dimen.max_icon_pack_grid_column_width);
            spanCount = (int) (getWidth() / Math.min(getWidth() / 5f, maxColumnWidth));
        }

        setSpanCount(spanCount);
    }

    public static final IconPackGridCompanion Companion = new IconPackGridCompanion();
}
