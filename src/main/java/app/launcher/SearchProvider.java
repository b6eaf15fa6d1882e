package app.launcher;

/**
 * The part that provides search results to the search settings. Nothing in the tree calls a member
 * of it, so it has none.
 */
public class SearchProvider {
}
