package app.launcher;

/**
 * The part that adapts the launcher's stored data for its screens. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class LauncherDataAdapter {
}
