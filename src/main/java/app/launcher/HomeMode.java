package app.launcher;

/** The mode a home host component is in; the tree names only the home screen's own mode. */
public enum HomeMode {
    HOME
}
