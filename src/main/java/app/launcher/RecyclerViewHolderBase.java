package app.launcher;

/** A view holder that the theme picker makes for a list row. */
public interface RecyclerViewHolderBase {
}
