package app.launcher;

public interface ItemListener extends BaseItemListener {
    /**
     * Receives the reference of the item that was chosen.
     */
    void onItemSelected(ReferenceSerializer reference);
}
