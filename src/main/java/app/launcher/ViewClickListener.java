package app.launcher;

/** Told when an item view of a list is clicked; true when the click is consumed. */
public interface ViewClickListener {
    boolean onViewClicked(MapItemViewHolder holder);
}
