package app.launcher;

import android.util.LongSparseArray;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.scrollbar.ScrollbarView;

/**
 * One name, two users: a map keyed by long (the video loop's timestamps), and the home list's
 * scroll delegate, which its layout managers hand their horizontal scrolls and scroll states to.
 */
public class LongKeyMap extends LongSparseArray {
    public ScrollbarView scrollbarView;
    public EdgeEffectController edgeController;
    public int scrollState;

    public LongKeyMap() {
    }

    public LongKeyMap(ScrollbarView scrollbarView) {
        this.scrollbarView = scrollbarView;
    }

    public int scrollHorizontallyBy(int amount, RecyclerView.Recycler recycler, RecyclerView.State state, IconPackScrollable scrollable) {
        return scrollable.scrollHorizontallyFromSuper(amount, recycler, state);
    }

    public void onScrollStateChanged(int state) {
        this.scrollState = state;
    }
}
