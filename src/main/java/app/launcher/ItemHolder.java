package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder: its view and the item bound to it. */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public final View view;
    public Object item;

    public ItemHolder(View view) {
        super(view);
        this.view = view;
    }
}
