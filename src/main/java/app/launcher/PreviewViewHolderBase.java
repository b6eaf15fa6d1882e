package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's view holder, which shows the item it is bound to. */
public abstract class PreviewViewHolderBase extends RecyclerView.ViewHolder {
    public PreviewViewHolderBase(View view) {
        super(view);
    }

    public abstract void bind(Object item);
}
