package app.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list's item drag helper. MultiTouchListener starts a drag with it on touch down, and the
 * list's adapter (an ItemActionListener) decides which items may be dragged and where they may go.
 */
public final class HomeSnapHelper extends DragTouchHelper {
    public final int snapMode;

    public HomeSnapHelper(int snapMode) {
        super(new DragCallback());
        this.snapMode = snapMode;
    }

    /** Vertical drags only, no swipes; drags start from the touch listener, not from a long press. */
    static final class DragCallback extends ItemTouchHelper.Callback {
        private static ItemActionListener listener(RecyclerView recyclerView) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            return adapter instanceof ItemActionListener ? (ItemActionListener) adapter : null;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            ItemActionListener listener = listener(recyclerView);
            if (listener == null || !(holder instanceof Item)) {
                return 0;
            }
            ViewType item = listener.itemAt((Item) holder);
            if (item == null || !listener.canDrag(item)) {
                return 0;
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            ItemActionListener listener = listener(recyclerView);
            return listener != null && listener.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            ItemActionListener listener = listener(recyclerView);
            if (listener != null && holder instanceof BaseViewHolder) {
                listener.onDragFinished((BaseViewHolder) holder);
            }
        }
    }
}
