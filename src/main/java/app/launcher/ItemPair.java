package app.launcher;

/** The card presenter and item source that themed home items are built with. */
public final class ItemPair {
    public final InfoCardsPresenter first;
    public final ItemSource second;

    public ItemPair(InfoCardsPresenter first, ItemSource second) {
        this.first = first;
        this.second = second;
    }
}
