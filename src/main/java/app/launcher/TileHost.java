package app.launcher;

/** What the home tiles are built with: the source of the items they show. */
public final class TileHost {
    public final ItemSource itemSource;

    public TileHost(ItemSource itemSource) {
        this.itemSource = itemSource;
    }
}
