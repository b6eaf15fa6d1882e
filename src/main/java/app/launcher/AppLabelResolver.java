package app.launcher;

/**
 * The part that resolves the labels of apps. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class AppLabelResolver {
}
