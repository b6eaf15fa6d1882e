package app.launcher;

/** A favourites entry as an options sheet's item: it is offered pinned to the favourites or the app list. */
public interface FavoritesItem {
}
