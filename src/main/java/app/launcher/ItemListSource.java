package app.launcher;

/** A list of items that can say whether exactly one of them is active. */
public interface ItemListSource {
    boolean hasSingleActiveItem();
}
