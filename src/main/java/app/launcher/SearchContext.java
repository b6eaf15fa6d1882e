package app.launcher;

/** The search field whose query a search listener hears about. */
public interface SearchContext {
}
