package app.launcher;

/**
 * The part that sends web searches to the user's search engine. Nothing in the tree calls a member
 * of it, so it has none.
 */
public class WebSearchProvider {
}
