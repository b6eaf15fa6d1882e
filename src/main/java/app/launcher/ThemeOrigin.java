package app.launcher;

/** Where a listed theme comes from: the built-in set or the user's own. */
public enum ThemeOrigin {
    PREDEFINED,
    USER
}
