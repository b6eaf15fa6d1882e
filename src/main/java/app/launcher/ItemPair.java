package app.launcher;

/** The card presenter and theme manager that themed home items are built with. */
public final class ItemPair {
    public final InfoCardsPresenter first;
    public final dralalio.launcher.theming.WallpaperThemeManager second;

    public ItemPair(InfoCardsPresenter first, dralalio.launcher.theming.WallpaperThemeManager second) {
        this.first = first;
        this.second = second;
    }
}
