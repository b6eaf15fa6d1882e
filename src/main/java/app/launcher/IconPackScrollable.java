package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager that lets a scroll delegate run its own horizontal scroll.
 */
public interface IconPackScrollable {
    int scrollHorizontallyFromSuper(int amount, RecyclerView.Recycler recycler, RecyclerView.State state);
}
