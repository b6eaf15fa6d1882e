package app.launcher;

/** What home's host is doing: showing home, or searching from home's search field. */
public enum HostMode {
    HOME,
    SEARCH
}
