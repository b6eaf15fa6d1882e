package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the home grid after its first bind: at once, or faded in, and then turns item animations
 * back on.
 */
public final class DelayedShowRunnable implements Runnable {
    public final boolean showImmediately;
    public final RecyclerView recyclerView;
    public final HomeGridController controller;

    public DelayedShowRunnable(boolean showImmediately, RecyclerView recyclerView, HomeGridController controller) {
        this.showImmediately = showImmediately;
        this.recyclerView = recyclerView;
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (this.showImmediately) {
            this.recyclerView.setAlpha(1.0f);
        } else {
            this.recyclerView.animate().alpha(1.0f).setDuration(200L);
        }
        this.controller.setItemAnimatorEnabled(true);
    }
}
