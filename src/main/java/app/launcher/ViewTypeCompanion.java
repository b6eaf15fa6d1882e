package app.launcher;

/** The companion of ViewType; it holds nothing of its own. */
public final class ViewTypeCompanion {
}
