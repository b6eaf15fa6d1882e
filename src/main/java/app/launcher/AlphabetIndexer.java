package app.launcher;

/**
 * The part that indexes the app list by first letter. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class AlphabetIndexer {
}
