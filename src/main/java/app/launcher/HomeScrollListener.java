package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the tablet home list's layout in step while it scrolls. */
public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeGridController controller;

    public HomeScrollListener(HomeGridController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Item animations run only while the list is at rest.
        controller.setItemAnimatorEnabled(newState == RecyclerView.SCROLL_STATE_IDLE);
    }
}
