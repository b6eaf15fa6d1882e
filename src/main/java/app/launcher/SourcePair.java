/*
 * Immutable pair that keeps an InfoCardsPresenter together with an ItemSource, exposed as first
 * and second.
 */
package app.launcher;

public final class SourcePair {
    public final InfoCardsPresenter first;
    public final ItemSource second;

    public SourcePair(InfoCardsPresenter presenter, ItemSource source) {
        this.first = presenter;
        this.second = source;
    }
}
