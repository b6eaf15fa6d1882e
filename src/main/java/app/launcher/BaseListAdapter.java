package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of the app's lists: items have stable ids, and recycled or attached holders are
 * handed on as BaseViewHolder.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<Item> {
    /** The adapter as its observers are told of item changes (RecyclerView keeps its own observable private). */
    public final RecyclerView.Adapter<Item> observable = this;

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

    @Override
    public void onViewDetachedFromWindow(Item holder) {
        unbindHolder(holder);
    }

    /** Told when a holder's view leaves the window; does nothing by default. */
    public void unbindHolder(Item holder) {
    }

    /** Turns on stable ids; adapters call it when made, before a list observes them. */
    public void attach() {
        setHasStableIds(true);
    }

    /** Redraws the row at position in its plain, collapsed state; -1 (no row) is skipped. */
    public void collapseItem(int position) {
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /** Selects the row at position: it is rebound with payload 3, which runs its item's action. */
    public void selectItem(int position) {
        notifyItemChanged(position, 3);
    }

    /** The item a holder shows; null when it has none. */
    public ViewType itemAt(Item holder) {
        return getItemAt(holder);
    }

    /** itemAt under the name some adapters give it; null by default. */
    public ViewType getItemAt(Item holder) {
        return null;
    }

    /** The selection state that clicks on rows are handed with. */
    public SelectionState clickState() {
        return null;
    }

    /** Hands a click on a view of a row to the row's item. */
    public void handleClick(BaseViewHolder holder, View view) {
        ViewType item = itemAt(holder);
        if (item != null) {
            item.onClick(clickState(), holder, view);
        }
    }
}
