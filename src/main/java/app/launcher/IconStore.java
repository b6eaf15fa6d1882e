package app.launcher;

/**
 * The part that stores the loaded icons. Nothing in the tree calls a member of it, so it has none.
 */
public class IconStore {
}
