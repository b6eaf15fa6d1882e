package app.launcher;

/** A list of items that can say whether exactly one of them is active. */
public interface ItemListSource {
    boolean hasSingleActiveItem();

    /** The items, in order. */
    java.util.List<ValueSource> getItems();

    /** A source over the items that starts at the active one. */
    ItemSource createSource();
}
