package app.launcher;

/**
 * The part that handles the back gesture. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class BackCallbackHandler {
}
