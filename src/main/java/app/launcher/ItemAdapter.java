package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of one class: the items, their view types (getItemType) and holders
 * made by the subclass; a BindableViewHolder is bound to its item.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The class of the items this adapter shows. */
    public final Class itemClass;
    public List items = new ArrayList();

    protected ItemAdapter(Class itemClass) {
        this.itemClass = itemClass;
    }

    /** The view type of item; one type unless a subclass tells them apart. */
    public int getItemType(ListItem item) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType((ListItem) items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bind((ListItem) items.get(position));
        }
    }
}
