package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeIconPackGridLayoutManager;

/**
 * Runs once, at the next layout of the view it is added to, then removes itself. Kind 0 clears the
 * flag of the view in target; any other kind gives target's home grid its icon-pack layout manager.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        if (this.kind == 0) {
            ViewUtils.setFlag((View) this.target, false);
            return;
        }
        HomeGridController controller = (HomeGridController) this.target;
        RecyclerView recyclerView = controller.recyclerView;
        recyclerView.setLayoutManager(new HomeIconPackGridLayoutManager(recyclerView.getContext(), controller.scrollbarSynchronizer, controller.homeState.adapter));
    }
}
