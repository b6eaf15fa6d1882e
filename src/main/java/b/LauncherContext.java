package b;

/**
 * The launcher context that ServiceBundle holds with its other shared services. Nothing in the
 * tree reads it through the bundle yet, so it declares no members.
 */
public interface LauncherContext {
}
