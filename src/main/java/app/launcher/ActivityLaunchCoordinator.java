package app.launcher;

/** Coordinates the launches of the launcher's own activities. */
public class ActivityLaunchCoordinator {
}
