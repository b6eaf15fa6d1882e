package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of every list in the app.
 */
public abstract class Item extends RecyclerView.ViewHolder {
    public Item(View itemView) {
        super(itemView);
    }
}
