package app.launcher;

/**
 * The part that coordinates the launches of the launcher's own activities. Nothing in the tree
 * calls a member of it, so it has none.
 */
public class ActivityLaunchCoordinator {
}
