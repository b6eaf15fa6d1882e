package app.launcher;

/** Checks a theme's components against the free ones. */
public final class ThemeValidator2 {
}
