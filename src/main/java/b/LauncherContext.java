package b;

/**
 * The launcher context that ServiceBundle holds with its other shared services: the membership
 * account (LauncherApp), whose link the support mail names. It declares no members.
 */
public interface LauncherContext {
}
