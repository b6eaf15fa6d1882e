package app.launcher;

/** What a list's rows ask of their adapter: actions, drags and icons for the row's item. */
public interface ItemActionListener {
    /** Checks that the adapter's host is set; does nothing by default. */
    default void verifyHost() {
    }

    /** Runs the row's action at endIdx; false when the item can't act there. */
    default boolean onItemAction(BaseViewHolder holder, int endIdx) {
        return toggleItem(holder, endIdx);
    }

    /** onItemAction under the name some adapters give it; false by default. */
    default boolean toggleItem(BaseViewHolder holder, int endIdx) {
        return false;
    }

    /** The item a holder shows, or null when it has no position. */
    ViewType itemAt(Item holder);

    /** Told when the host changed. */
    default void onHostUpdated() {
        onAttached();
    }

    /** onHostUpdated under the name some adapters give it; does nothing by default. */
    default void onAttached() {
    }

    default boolean canDrag(ViewType item) {
        return canRemove(item);
    }

    /** canDrag under the name some adapters give it; false by default. */
    default boolean canRemove(ViewType item) {
        return false;
    }

    /** Moves an item; true when it moved. */
    default boolean moveItem(int fromPos, int toPos) {
        return canMove(fromPos, toPos);
    }

    /** moveItem under the name some adapters give it; false (nothing moved) by default. */
    default boolean canMove(int fromPos, int toPos) {
        return false;
    }

    default void onDragFinished(BaseViewHolder holder) {
    }

    /** Loads the icon of the holder's item; rows without icons do nothing. */
    default void loadIcon(BaseViewHolder holder) {
    }

    /** Lets go of what the adapter holds when its list goes away; does nothing by default. */
    default void release() {
    }
}
