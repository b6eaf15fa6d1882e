package app.launcher;

/** The companion of FastScrollController; it has no members of its own. */
public final class FastScrollCompanion {
}
