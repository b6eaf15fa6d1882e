package app.launcher;

/** The part that picks the icon shape. Nothing in the tree calls a member of it, so it has none. */
public class ShapeSelector {
}
