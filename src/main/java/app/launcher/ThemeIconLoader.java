package app.launcher;

/** Loads the icons a theme names. */
public final class ThemeIconLoader {
}
