package app.launcher;

/** The launcher's pages: the home page, the list of all apps and search. */
public enum Page {
    HOME,
    ALL,
    SEARCH
}
