package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder that shows whichever list item it is bound to. */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem item);
}
