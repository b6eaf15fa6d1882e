package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/** Posted after a size change: lays the target layout manager's items out again. */
public final class RelayoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public RelayoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((RecyclerView.LayoutManager) target).requestLayout();
    }
}
