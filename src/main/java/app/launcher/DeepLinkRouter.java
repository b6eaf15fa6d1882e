package app.launcher;

/**
 * The part that routes deep links to their screens. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class DeepLinkRouter {
}
