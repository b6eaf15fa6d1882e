package app.launcher;

/**
 * The source of the theme that list items are drawn in.
 */
public interface ItemSource {
}
