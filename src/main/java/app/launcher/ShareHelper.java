package app.launcher;

/**
 * The part that hands content to other apps through the system share sheet. Nothing in the tree
 * calls a member of it, so it has none.
 */
public final class ShareHelper {
}
