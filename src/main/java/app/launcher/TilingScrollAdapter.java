package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A list of rows (SortableItem); a row's view type is the layout that shows it, and
 * createViewHolder makes the holder for an inflated layout.
 */
public abstract class TilingScrollAdapter extends RecyclerView.Adapter<PreviewViewHolderBase> {
    public final Class itemClass;
    public List currentList = Collections.emptyList();

    public TilingScrollAdapter(Class itemClass) {
        this.itemClass = itemClass;
    }

    public abstract PreviewViewHolderBase createViewHolder(View view, int type);

    /** Clicks on view call action with the view and the item that its holder shows. */
    public final void attachListeners(PreviewViewHolderBase holder, View view, Function2 action) {
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                action.invoke(v, currentList.get(position));
            }
        });
    }

    public final void submitList(List items) {
        this.currentList = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((SortableItem) currentList.get(position)).getLayoutRes();
    }

    @Override
    public PreviewViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(PreviewViewHolderBase holder, int position) {
        holder.bind(currentList.get(position));
    }
}
