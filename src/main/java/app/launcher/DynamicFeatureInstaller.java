package app.launcher;

/**
 * The part that installs the app's on-demand feature modules. Nothing in the tree calls a member
 * of it, so it has none.
 */
public class DynamicFeatureInstaller {
}
