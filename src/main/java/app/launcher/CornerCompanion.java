package app.launcher;

/** The companion of Corner. */
public final class CornerCompanion {
}
