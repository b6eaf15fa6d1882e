package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of the app's lists: items have stable ids, and recycled or attached holders are
 * handed on as BaseViewHolder.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<Item> {
    public BaseListAdapter() {
        setHasStableIds(true);
    }

    /** The stable id of the item at position; by default the position itself. */
    public int itemIdAt(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return itemIdAt(position);
    }

    @Override
    public void onViewRecycled(Item holder) {
        if (holder instanceof BaseViewHolder) {
            onViewRecycled((BaseViewHolder) holder);
        }
    }

    public void onViewRecycled(BaseViewHolder holder) {
    }

    @Override
    public void onViewAttachedToWindow(Item holder) {
        if (holder instanceof BaseViewHolder) {
            onViewAttached((BaseViewHolder) holder);
        }
    }

    public void onViewAttached(BaseViewHolder holder) {
    }
}
