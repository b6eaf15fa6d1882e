package app.launcher;

/** The search field whose query the search sources read. */
public interface SearchBar {
}
