package app.launcher;

/** The cache that an app-list load keeps its derived labels in. */
public interface ItemCache {
}
