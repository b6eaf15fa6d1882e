package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.themes.ClickScrollView;

/**
 * Told of a paging list's scrolling: when a scroll comes to rest, the paging view's current page
 * becomes the position of the item its snap helper settled on.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ClickScrollView view;

    public ScrollListener(ClickScrollView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null || view.snapHelper == null) {
            return;
        }
        View snapView = view.snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            view.currentPage = layoutManager.getPosition(snapView);
        }
    }

    /** A layout that moved the list without a scroll (the themes screen recreated on its theme) settles it too. */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            onScrollStateChanged(recyclerView, recyclerView.getScrollState());
        }
    }
}
