package app.launcher;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** An item touch helper that shows its callback, list and drag state, so a touch can start a drag. */
public class DragTouchHelper extends ItemTouchHelper {
    public final ItemTouchHelper.Callback callback;
    public RecyclerView recyclerView;
    public VelocityTracker velocityTracker;
    public float dx;
    public float dy;

    public DragTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Starts a drag (action state 2) or a swipe (1) of holder. */
    public final void select(RecyclerView.ViewHolder holder, int actionState) {
        if (actionState == ACTION_STATE_DRAG) {
            startDrag(holder);
        } else if (actionState == ACTION_STATE_SWIPE) {
            startSwipe(holder);
        }
    }
}
