package app.launcher;

/** The companion of HomeIconPackGridLayoutManager; it has no members of its own. */
public final class IconPackGridCompanion {
}
