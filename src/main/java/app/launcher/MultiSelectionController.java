package app.launcher;

/**
 * The part that selects several home screen items at once. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class MultiSelectionController {
}
