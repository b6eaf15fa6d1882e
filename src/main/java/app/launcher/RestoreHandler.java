package app.launcher;

/**
 * The part that restores the launcher's data from a backup. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class RestoreHandler {
}
