package app.launcher;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of an item's options: one row per OptionRow of homeState (a divider for view type 3, else
 * its icon and texts); a click on a row (LauncherAction 4, with the row's marker; 5, with the value
 * chosen) goes to its owner.
 */
public final class ItemAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Owner owner;
    /** The rows the list shows. */
    public final AdapterState homeState = new AdapterState();

    public ItemAdapterWrapper(Owner owner) {
        this.owner = owner;
        this.homeState.changed = this::notifyDataSetChanged;
    }

    /** What handles the clicks of the options list. */
    public interface Owner {
        void onOptionClicked(OptionRow row, Object value, View view);
    }

    @Override
    public int getItemCount() {
        return homeState.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((OptionRow) homeState.rows.get(position)).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        View view;
        if (viewType == 3) {
            view = new View(context);
            view.setBackgroundResource(android.R.drawable.divider_horizontal_dark);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            TextView row = new TextView(context);
            row.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
            row.setCompoundDrawablePadding(padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = row;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionRow row = (OptionRow) homeState.rows.get(position);
        if (!(holder.itemView instanceof TextView)) {
            return;
        }
        TextView view = (TextView) holder.itemView;
        view.setText(row.subtitle == null ? row.title : row.title + "\n" + row.subtitle);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(row.iconRes, 0, 0, 0);
        view.setOnClickListener(v -> new LauncherAction(4, this, null).invoke(v, row));
    }
}
