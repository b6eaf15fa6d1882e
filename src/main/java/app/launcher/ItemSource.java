package app.launcher;

/**
 * The source of the theme that list items are drawn in.
 */
public interface ItemSource {
    /**
     * The theme's custom colour; null for none. The list sources (ListSource, IndexedSource) have
     * no colour and ignore it.
     */
    default void setCustomColor(Integer color) {
    }
}
