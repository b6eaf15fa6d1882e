package app.launcher;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list row whose view is a container holding one cell (a ThumbnailCell). */
public class CellContainerHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    public CellContainerHolder(ViewGroup container) {
        super(container);
        this.container = container;
    }
}
