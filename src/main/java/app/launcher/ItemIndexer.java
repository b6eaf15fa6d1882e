package app.launcher;

/** Indexes the home screen's items for the search, as the container binds it. */
public interface ItemIndexer {
}
