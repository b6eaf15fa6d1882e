package app.launcher;

/**
 * The part that starts the apps and shortcuts that the user taps. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class LaunchHandler {
}
