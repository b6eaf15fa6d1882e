package app.launcher;

/** The companion object of RotatedRoundRectDrawable. */
public final class RotatedRoundRectDrawableCompanion {
}
