package app.launcher;

/** Picks the icon shape. */
public class ShapeSelector {
}
