package app.launcher;

/** The companion of InfoWidgetHolder; it has no members of its own. */
public final class InfoWidgetHolderCompanion {
}
