package app.launcher;

public interface ItemListener extends BaseItemListener {
    /**
     * Receives the reference of the item that was chosen.
     */
    void onItemSelected(ReferenceSerializer reference);

    /** Told that the user chose item in a list, with the value its row carries; a listener of no list ignores it. */
    default void onItemSelected(ItemInfo item, Object value) {
    }
}
