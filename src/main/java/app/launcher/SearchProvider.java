package app.launcher;

/** Provides search results to the search settings. */
public class SearchProvider {
}
