package app.launcher;

/** The companion of ActivityEntity. */
public final class ActivityEntityCompanion {
}
