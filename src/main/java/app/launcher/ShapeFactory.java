package app.launcher;

/** The companion of the Anycons style models. */
public final class ShapeFactory {
}
