package app.launcher;

/** The companion of MaskedIconDrawable; it has no members of its own. */
public final class IconDrawableCompanion {
}
