package app.launcher;

/**
 * Draws a service's icon in the current icon style (LauncherTaskLambda2 18, which takes the style
 * from the container).
 */
public class ServiceIconHost {
}
