package app.launcher;

/**
 * The part that handles the actions that the launcher's fragments send. Nothing in the tree calls
 * a member of it, so it has none.
 */
public class FragmentActionHandler {
}
