package app.launcher;

/** The companion of FavoritesTopPaddingController: it holds nothing. */
public final class TopPaddingCompanion {
}
