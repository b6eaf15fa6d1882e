package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the list to its target view once a scroll that moved it comes to rest.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public boolean scrolled;

    public ScrollListener(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.scrolled) {
            this.scrolled = false;
            this.snapHelper.snapToTargetView();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            this.scrolled = true;
        }
    }
}
