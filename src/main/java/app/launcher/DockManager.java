package app.launcher;

/**
 * The part that manages the dock's icons. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class DockManager {
}
