package app.launcher;

/** The companion of HomeGridController; it has no members of its own. */
public final class HomeGridCompanion {
}
