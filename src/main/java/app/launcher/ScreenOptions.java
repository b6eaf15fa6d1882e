package app.launcher;

/** The home screen's options that the theme settings read. */
public final class ScreenOptions {
}
