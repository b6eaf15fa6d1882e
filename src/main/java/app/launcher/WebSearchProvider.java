package app.launcher;

/** Sends web searches to the user's search engine. */
public class WebSearchProvider {
}
