package app.launcher;

/**
 * The part that makes the navigation graphs of the settings screens. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class NavGraphFactory {
}
