package app.launcher;

/** Binds the home screen's item state to the observer of its screen. */
public final class ItemStateBinder {
    public final ItemState itemState;
    public final StateObserver observer;

    public ItemStateBinder(ItemState itemState, StateObserver observer) {
        this.itemState = itemState;
        this.observer = observer;
    }
}
