package app.launcher;

/** Companion of AnimatedDotView. */
public final class DotViewCompanion {
}
