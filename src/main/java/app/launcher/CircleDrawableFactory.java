package app.launcher;

/** The companion object of CircleDrawable. */
public final class CircleDrawableFactory {
}
