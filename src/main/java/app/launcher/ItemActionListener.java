package app.launcher;

/** What a list's rows ask of their adapter: actions, drags and icons for the row's item. */
public interface ItemActionListener {
    /** Checks that the adapter's host is set; does nothing by default. */
    default void verifyHost() {
    }

    /** Runs the row's action at endIdx; false when the item can't act there. */
    boolean onItemAction(BaseViewHolder holder, int endIdx);

    /** The item a holder shows, or null when it has no position. */
    ViewType itemAt(Item holder);

    /** Told when the host changed. */
    void onHostUpdated();

    boolean canDrag(ViewType item);

    /** Moves an item; true when it moved. */
    boolean moveItem(int fromPos, int toPos);

    void onDragFinished(BaseViewHolder holder);

    /** Loads the icon of the holder's item. */
    void loadIcon(BaseViewHolder holder);
}
