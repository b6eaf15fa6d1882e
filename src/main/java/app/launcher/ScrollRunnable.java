package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeListLayoutManager;

/**
 * Follow-up work of the fast scrollbar: kind 0, after a drag ends, tells the host and the list
 * that fast scrolling stopped; kind 1 scrolls again to a section selected while a scroll was
 * pending, else marks the scrollbar idle.
 */
public final class ScrollRunnable implements Runnable {
    public final FastScrollController controller;
    public final int kind;

    public ScrollRunnable(FastScrollController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.host.setDragging(controller, false);
            RecyclerView.LayoutManager layoutManager = controller.recyclerHolder.recyclerView.getLayoutManager();
            if (layoutManager instanceof HomeListLayoutManager) {
                ((HomeListLayoutManager) layoutManager).fastScrolling = false;
            }
        } else if (controller.state == 2) {
            controller.state = 3;
            controller.scrollToSelected();
        } else {
            controller.state = 1;
        }
    }
}
