package app.launcher;

/** How long an error message stays on screen. */
public enum ErrorStyle {
    SHORT,
    LONG
}
