package app.launcher;

/** Tells the theme screens that a theme changed. */
public final class ThemeNotifier {
}
