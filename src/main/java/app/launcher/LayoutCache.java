package app.launcher;

/** The layout cache that the app builds at start. */
public interface LayoutCache {
}
